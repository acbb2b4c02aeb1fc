/*
 * Dagger factory that builds FetchCampaignPageState use cases, each wrapping a CampaignRepository
 * obtained from the injected provider.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchCampaignPageState_Factory implements Factory<FetchCampaignPageState> {
  private final Provider<CampaignRepository> repositoryProvider;

  public FetchCampaignPageState_Factory(Provider<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCampaignPageState get() {
    // Every call creates a fresh use case; only the provider's own binding decides whether the
    // repository instance is reused between calls.
    return newInstance(repositoryProvider.get());
  }

  public static FetchCampaignPageState_Factory create(
      Provider<CampaignRepository> repositoryProvider) {
    return new FetchCampaignPageState_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds.
   */
  public static FetchCampaignPageState newInstance(CampaignRepository repository) {
    return new FetchCampaignPageState(repository);
  }
}
