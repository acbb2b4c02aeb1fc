/*
 * Sets the imageLoader and activityNavigator fields on a BottomSheetDialog that was created
 * elsewhere, following Dagger's MembersInjector contract. create keeps the two providers, and
 * injectMembers takes one value from each and passes it to the static setters. Callers that
 * already hold the values can use those setters directly.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BottomSheetDialog_MembersInjector implements MembersInjector<BottomSheetDialog> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public BottomSheetDialog_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(BottomSheetDialog instance) {
    // The image loader is fetched and assigned before the navigator. A null instance throws
    // NullPointerException only after imageLoaderProvider.get() has already run.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static MembersInjector<BottomSheetDialog> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new BottomSheetDialog_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  /**
   * This is a plain field assignment, so the field must be visible to this package, and a null
   * navigator is stored as it is.
   */
  public static void injectActivityNavigator(BottomSheetDialog instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectImageLoader(BottomSheetDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
