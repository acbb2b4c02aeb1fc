/*
 * Fills the injectable fields of an ExternalPointExchangeActivity after the Android platform has
 * constructed it. injectMembers reads each provider and assigns the config use case first, then
 * the user id, through the static inject methods. Other code can also call those methods directly
 * to set one field.
 */
package com.zenvitec.booster.internal.feature.externalpoint.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExternalPointExchangeActivity_MembersInjector implements MembersInjector<ExternalPointExchangeActivity> {
  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  private final Provider<String> userIdProvider;

  public ExternalPointExchangeActivity_MembersInjector(Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider, Provider<String> userIdProvider) {
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public void injectMembers(ExternalPointExchangeActivity instance) {
    injectFetchBuzzBoosterConfig(instance, fetchBuzzBoosterConfigProvider.get());
    // The user id is read from its provider at injection time, so the activity keeps the value
    // current when it was injected.
    injectUserId(instance, userIdProvider.get());
  }

  public static MembersInjector<ExternalPointExchangeActivity> create(Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider, Provider<String> userIdProvider) {
    return new ExternalPointExchangeActivity_MembersInjector(fetchBuzzBoosterConfigProvider, userIdProvider);
  }

  public static void injectFetchBuzzBoosterConfig(ExternalPointExchangeActivity instance, FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    instance.fetchBuzzBoosterConfig = fetchBuzzBoosterConfig;
  }

  public static void injectUserId(ExternalPointExchangeActivity instance, String userId) {
    instance.userId = userId;
  }
}
