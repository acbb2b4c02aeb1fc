/*
 * Injects an ImageLoader and a PointViewModelFactory into a PointFragment's fields for Dagger;
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import javax.inject.Provider;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import dagger.MembersInjector;

public final class PointFragment_MembersInjector implements MembersInjector<PointFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PointViewModelFactory> viewModelFactoryProvider;

  public PointFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<PointViewModelFactory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PointFragment instance) {
    // The image loader is set before the view model factory, and each provider is queried once per
    // injection.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<PointFragment> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<PointViewModelFactory> viewModelFactoryProvider) {
    return new PointFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  /**
   * The static setters write the fields directly, so those fields must be non-private and visible
   * in this package; callers can also use the setters to inject by hand.
   */
  public static void injectImageLoader(PointFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(PointFragment instance,
      PointViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
