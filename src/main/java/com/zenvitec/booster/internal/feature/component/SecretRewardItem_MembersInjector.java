/*
 * Sets the imageLoader field of a SecretRewardItem created elsewhere, following Dagger's
 * MembersInjector contract. create only stores the provider, and each injectMembers call fetches a
 * loader and hands it to the static setter.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SecretRewardItem_MembersInjector implements MembersInjector<SecretRewardItem> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SecretRewardItem_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SecretRewardItem instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<SecretRewardItem> create(Provider<ImageLoader> imageLoaderProvider) {
    return new SecretRewardItem_MembersInjector(imageLoaderProvider);
  }

  /**
   * Assigns the field as given, null included, replacing any earlier value.
   */
  public static void injectImageLoader(SecretRewardItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
