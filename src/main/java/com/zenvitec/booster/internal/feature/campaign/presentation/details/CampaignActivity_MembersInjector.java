/*
 * Injects two fields into CampaignActivity: a LocalUserDataSource and a CampaignViewModelFactory.
 * Each value is drawn from its own provider when injectMembers runs. The data source is set
 * through NotificationEntryActivity's injector helper, so that field belongs to a type that
 * CampaignActivity is passed as, while this class sets only the view model factory field itself.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CampaignActivity_MembersInjector implements MembersInjector<CampaignActivity> {
  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final Provider<CampaignViewModelFactory> viewModelFactoryProvider;

  public CampaignActivity_MembersInjector(Provider<LocalUserDataSource> localUserDataSourceProvider, Provider<CampaignViewModelFactory> viewModelFactoryProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CampaignActivity> create(Provider<LocalUserDataSource> localUserDataSourceProvider, Provider<CampaignViewModelFactory> viewModelFactoryProvider) {
    return new CampaignActivity_MembersInjector(localUserDataSourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CampaignActivity instance) {
    // The NotificationEntryActivity-level field is set before this class's own field, matching
    // Dagger's order of injecting supertype members first.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter usable on its own, for example to give an activity a prepared factory without
   * providers; it assigns the field directly.
   */
  public static void injectViewModelFactory(CampaignActivity instance,
      CampaignViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
