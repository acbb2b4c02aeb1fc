package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import ee.a_2;

import xc.b_2;

/**
 * Builds a new FetchCampaignPageState on every get. The repository provider decides whether
 * instances are shared.
 */
public final class FetchCampaignPageState_Factory implements b_2<FetchCampaignPageState> {
  private final a_2<CampaignRepository> repositoryProvider;

  public FetchCampaignPageState_Factory(a_2<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCampaignPageState get() {
    // The repository is resolved lazily here, so constructing the factory never touches the
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static FetchCampaignPageState_Factory create(
      a_2<CampaignRepository> repositoryProvider) {
    return new FetchCampaignPageState_Factory(repositoryProvider);
  }

  public static FetchCampaignPageState newInstance(CampaignRepository repository) {
    return new FetchCampaignPageState(repository);
  }
}
