package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import wc.a_2;

/**
 * Sets the image loader and view model factory on a PointFragment created by the platform.
 */
public final class PointFragment_MembersInjector implements a_2<PointFragment> {
  private final ee.a_2<ImageLoader> imageLoaderProvider;

  private final ee.a_2<PointViewModelFactory> viewModelFactoryProvider;

  public PointFragment_MembersInjector(ee.a_2<ImageLoader> imageLoaderProvider,
      ee.a_2<PointViewModelFactory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PointFragment instance) {
    // Fields are set one after another; neither is set until its provider returns, so a failing
    // provider leaves later fields unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static a_2<PointFragment> create(ee.a_2<ImageLoader> imageLoaderProvider,
      ee.a_2<PointViewModelFactory> viewModelFactoryProvider) {
    return new PointFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns fields directly, so these fields of PointFragment must not be private.
   */
  public static void injectImageLoader(PointFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(PointFragment instance,
      PointViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
