/*
 * Sets the imageLoader field on a BoxedInformationView built elsewhere, following Dagger's
 * MembersInjector contract. create keeps the provider, and injectMembers takes one value from it
 * and hands it to the static setter.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BoxedInformationView_MembersInjector implements MembersInjector<BoxedInformationView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BoxedInformationView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(BoxedInformationView instance) {
    // get() runs on every injection, so repeated calls may set a different loader each time unless
    // the provider returns the same object.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<BoxedInformationView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new BoxedInformationView_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(BoxedInformationView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
