/*
 * Dagger factory that creates ReferralServiceImpl instances on top of the network API from its
 * provider.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReferralServiceImpl_Factory implements Factory<ReferralServiceImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  public ReferralServiceImpl_Factory(Provider<BuzzBoosterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferralServiceImpl get() {
    // Each get returns a new service; whether the API is the same object each time depends on how
    // the provider is bound.
    return newInstance(apiProvider.get());
  }

  public static ReferralServiceImpl_Factory create(Provider<BuzzBoosterApi> apiProvider) {
    return new ReferralServiceImpl_Factory(apiProvider);
  }

  /**
   * Direct construction path for callers that already have an API instance.
   */
  public static ReferralServiceImpl newInstance(BuzzBoosterApi api) {
    return new ReferralServiceImpl(api);
  }
}
