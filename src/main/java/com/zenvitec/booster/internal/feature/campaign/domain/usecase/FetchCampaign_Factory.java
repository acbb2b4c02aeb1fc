package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import ee.a_2;

import xc.b_2;

/**
 * Builds a new FetchCampaign per get call. The repository is looked up through the provider each
 * time, not held.
 */
public final class FetchCampaign_Factory implements b_2<FetchCampaign> {
  private final a_2<CampaignRepository> repositoryProvider;

  public FetchCampaign_Factory(a_2<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCampaign get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchCampaign_Factory create(a_2<CampaignRepository> repositoryProvider) {
    return new FetchCampaign_Factory(repositoryProvider);
  }

  public static FetchCampaign newInstance(CampaignRepository repository) {
    return new FetchCampaign(repository);
  }
}
