/*
 * Builds CampaignViewModelFactory instances for Dagger. The constructor and create only store six
 * providers. Each get call then pulls one value from every provider in a fixed order and passes
 * them to newInstance, which calls the CampaignViewModelFactory constructor. Nothing is cached
 * here, so whether repeated get calls share dependencies depends only on how each provider is
 * bound.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CampaignViewModelFactory_Factory implements Factory<CampaignViewModelFactory> {
  private final Provider<FetchCampaign> fetchCampaignProvider;

  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  private final Provider<CampaignActionService> campaignActionServiceProvider;

  /**
   * Provides the user id String for the view model factory; since it is the only String among the
   * dependencies, its slot in the argument list is what tells it apart.
   */
  private final Provider<String> userIdProvider;

  private final Provider<UpdateCampaignPageState> updateCampaignPageStateProvider;

  private final Provider<FetchCampaignPageState> fetchCampaignPageStateProvider;

  public CampaignViewModelFactory_Factory(Provider<FetchCampaign> fetchCampaignProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<CampaignActionService> campaignActionServiceProvider, Provider<String> userIdProvider,
      Provider<UpdateCampaignPageState> updateCampaignPageStateProvider,
      Provider<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    this.fetchCampaignProvider = fetchCampaignProvider;
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.campaignActionServiceProvider = campaignActionServiceProvider;
    this.userIdProvider = userIdProvider;
    this.updateCampaignPageStateProvider = updateCampaignPageStateProvider;
    this.fetchCampaignPageStateProvider = fetchCampaignPageStateProvider;
  }

  @Override
  public CampaignViewModelFactory get() {
    // Providers are read in constructor order: campaign fetch, config fetch, action service, user
    // id, page-state update, page-state fetch. Each value is whatever its provider returns during
    // this call.
    return newInstance(fetchCampaignProvider.get(), fetchBuzzBoosterConfigProvider.get(), campaignActionServiceProvider.get(), userIdProvider.get(), updateCampaignPageStateProvider.get(), fetchCampaignPageStateProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling any of them, so
   * no dependency is resolved until get.
   */
  public static CampaignViewModelFactory_Factory create(
      Provider<FetchCampaign> fetchCampaignProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<CampaignActionService> campaignActionServiceProvider, Provider<String> userIdProvider,
      Provider<UpdateCampaignPageState> updateCampaignPageStateProvider,
      Provider<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    return new CampaignViewModelFactory_Factory(fetchCampaignProvider, fetchBuzzBoosterConfigProvider, campaignActionServiceProvider, userIdProvider, updateCampaignPageStateProvider, fetchCampaignPageStateProvider);
  }

  /**
   * Builds the view model factory from ready values with no providers involved; the argument order
   * here must match the CampaignViewModelFactory constructor exactly.
   */
  public static CampaignViewModelFactory newInstance(FetchCampaign fetchCampaign,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig,
      CampaignActionService campaignActionService, String userId,
      UpdateCampaignPageState updateCampaignPageState,
      FetchCampaignPageState fetchCampaignPageState) {
    return new CampaignViewModelFactory(fetchCampaign, fetchBuzzBoosterConfig, campaignActionService, userId, updateCampaignPageState, fetchCampaignPageState);
  }
}
