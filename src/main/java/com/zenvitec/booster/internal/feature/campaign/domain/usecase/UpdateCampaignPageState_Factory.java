package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import ee.a_2;

import xc.b_2;

/**
 * Builds a new UpdateCampaignPageState per get. Sharing of the repository depends entirely on the
 * provider's scope.
 */
public final class UpdateCampaignPageState_Factory implements b_2<UpdateCampaignPageState> {
  private final a_2<CampaignRepository> repositoryProvider;

  public UpdateCampaignPageState_Factory(a_2<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCampaignPageState get() {
    // The repository is resolved at call time, so the factory can be created before its dependency
    // is ready.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCampaignPageState_Factory create(
      a_2<CampaignRepository> repositoryProvider) {
    return new UpdateCampaignPageState_Factory(repositoryProvider);
  }

  public static UpdateCampaignPageState newInstance(CampaignRepository repository) {
    return new UpdateCampaignPageState(repository);
  }
}
