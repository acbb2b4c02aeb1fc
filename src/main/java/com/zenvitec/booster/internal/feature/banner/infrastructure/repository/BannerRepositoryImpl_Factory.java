/*
 * Builds BannerRepositoryImpl instances from two providers, the API client and a String. Each
 * get() reads both providers again and hands their values to newInstance, which calls the
 * constructor. Nothing is cached here, so any scoping comes from the providers passed to create or
 * the constructor.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerRepositoryImpl_Factory implements Factory<BannerRepositoryImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  private final Provider<String> stringProvider;

  public BannerRepositoryImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static BannerRepositoryImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
    return new BannerRepositoryImpl_Factory(apiProvider, stringProvider);
  }

  // Lets a caller that already holds the values skip the providers; the String becomes the
  // constructor's name argument.
  public static BannerRepositoryImpl newInstance(BuzzBoosterApi api, String name) {
    return new BannerRepositoryImpl(api, name);
  }
}
