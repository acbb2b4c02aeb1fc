/*
 * Injects ReferralActivity's two fields: a LocalUserDataSource and a ReferralViewModelFactory,
 * each taken from its own provider during injectMembers. The data source goes through
 * NotificationEntryActivity's injector helper, so that field lives on a type ReferralActivity is
 * passed as; only the view model factory field is assigned by this class.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReferralActivity_MembersInjector implements MembersInjector<ReferralActivity> {
  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final Provider<ReferralViewModelFactory> viewModelFactoryProvider;

  public ReferralActivity_MembersInjector(Provider<LocalUserDataSource> localUserDataSourceProvider, Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferralActivity> create(Provider<LocalUserDataSource> localUserDataSourceProvider, Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    return new ReferralActivity_MembersInjector(localUserDataSourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferralActivity instance) {
    // The NotificationEntryActivity-level member is filled first, then this class's own field,
    // following Dagger's supertype-first order.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the factory field directly; tests or manual setup can call it without a provider.
   */
  public static void injectViewModelFactory(ReferralActivity instance,
      ReferralViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
