package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import ee.a_2;

import xc.b_2;

/**
 * Builds a new CampaignActionServiceImpl per get, pulling the API client from its provider each
 * time.
 */
public final class CampaignActionServiceImpl_Factory implements b_2<CampaignActionServiceImpl> {
  private final a_2<BuzzBoosterApi> apiProvider;

  public CampaignActionServiceImpl_Factory(a_2<BuzzBoosterApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CampaignActionServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static CampaignActionServiceImpl_Factory create(a_2<BuzzBoosterApi> apiProvider) {
    return new CampaignActionServiceImpl_Factory(apiProvider);
  }

  public static CampaignActionServiceImpl newInstance(BuzzBoosterApi api) {
    return new CampaignActionServiceImpl(api);
  }
}
