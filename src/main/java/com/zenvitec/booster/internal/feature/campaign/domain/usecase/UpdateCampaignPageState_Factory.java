/*
 * Dagger factory that produces UpdateCampaignPageState use cases, each holding a
 * CampaignRepository fetched from the injected provider.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateCampaignPageState_Factory implements Factory<UpdateCampaignPageState> {
  private final Provider<CampaignRepository> repositoryProvider;

  public UpdateCampaignPageState_Factory(Provider<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCampaignPageState get() {
    // Builds a new use case on every request; whether the repository inside is the same object
    // each time depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCampaignPageState_Factory create(
      Provider<CampaignRepository> repositoryProvider) {
    return new UpdateCampaignPageState_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from an existing repository without going through a provider.
   */
  public static UpdateCampaignPageState newInstance(CampaignRepository repository) {
    return new UpdateCampaignPageState(repository);
  }
}
