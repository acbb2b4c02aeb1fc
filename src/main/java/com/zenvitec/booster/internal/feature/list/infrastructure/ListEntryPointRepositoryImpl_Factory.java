/*
 * Supplies ListEntryPointRepositoryImpl from an API client provider and an app key provider. Every
 * get() reads both providers and builds a new repository. Whether instances are shared therefore
 * depends on the scope of this binding, because the factory caches nothing.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListEntryPointRepositoryImpl_Factory implements Factory<ListEntryPointRepositoryImpl> {
  private final Provider<BuzzBoosterApi> buzzBoosterApiProvider;

  private final Provider<String> appKeyProvider;

  public ListEntryPointRepositoryImpl_Factory(Provider<BuzzBoosterApi> buzzBoosterApiProvider, Provider<String> appKeyProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public ListEntryPointRepositoryImpl get() {
    return newInstance(buzzBoosterApiProvider.get(), appKeyProvider.get());
  }

  public static ListEntryPointRepositoryImpl_Factory create(Provider<BuzzBoosterApi> buzzBoosterApiProvider, Provider<String> appKeyProvider) {
    return new ListEntryPointRepositoryImpl_Factory(buzzBoosterApiProvider, appKeyProvider);
  }

  public static ListEntryPointRepositoryImpl newInstance(BuzzBoosterApi buzzBoosterApi, String appKey) {
    return new ListEntryPointRepositoryImpl(buzzBoosterApi, appKey);
  }
}
