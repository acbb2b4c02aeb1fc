package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import ee.a_2;

import xc.b_2;

/**
 * Builds a new ReferralServiceImpl per get. API client sharing is decided by the provider's scope.
 */
public final class ReferralServiceImpl_Factory implements b_2<ReferralServiceImpl> {
  private final a_2<BuzzBoosterApi> apiProvider;

  public ReferralServiceImpl_Factory(a_2<BuzzBoosterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferralServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ReferralServiceImpl_Factory create(a_2<BuzzBoosterApi> apiProvider) {
    return new ReferralServiceImpl_Factory(apiProvider);
  }

  public static ReferralServiceImpl newInstance(BuzzBoosterApi api) {
    return new ReferralServiceImpl(api);
  }
}
