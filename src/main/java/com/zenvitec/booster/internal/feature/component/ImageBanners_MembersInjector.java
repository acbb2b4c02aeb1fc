/*
 * Sets the imageLoader and activityNavigator fields on an ImageBanners instance created elsewhere,
 * following Dagger's MembersInjector contract. The injector only holds the two providers, while
 * the static inject setters do the assignment and can be called alone when a value is already at
 * hand.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ImageBanners_MembersInjector implements MembersInjector<ImageBanners> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public ImageBanners_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(ImageBanners instance) {
    // The loader's get() runs first, so if it throws, the navigator is neither fetched nor set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static MembersInjector<ImageBanners> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new ImageBanners_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  /**
   * Overwrites any navigator already present, with no null check.
   */
  public static void injectActivityNavigator(ImageBanners instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectImageLoader(ImageBanners instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
