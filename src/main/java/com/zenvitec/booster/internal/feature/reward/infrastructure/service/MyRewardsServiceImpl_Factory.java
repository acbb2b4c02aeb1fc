/*
 * Dagger factory for MyRewardsServiceImpl. It pairs an API client with a user id string, each
 * drawn from its own provider; create wires the providers, and newInstance takes ready objects
 * directly.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyRewardsServiceImpl_Factory implements Factory<MyRewardsServiceImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  private final Provider<String> userIdProvider;

  public MyRewardsServiceImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> userIdProvider) {
    this.apiProvider = apiProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public MyRewardsServiceImpl get() {
    // Both providers are read on every call and passed in constructor order, API client first and
    // then user id, so each get returns a new service.
    return newInstance(apiProvider.get(), userIdProvider.get());
  }

  public static MyRewardsServiceImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> userIdProvider) {
    return new MyRewardsServiceImpl_Factory(apiProvider, userIdProvider);
  }

  public static MyRewardsServiceImpl newInstance(BuzzBoosterApi api, String userId) {
    return new MyRewardsServiceImpl(api, userId);
  }
}
