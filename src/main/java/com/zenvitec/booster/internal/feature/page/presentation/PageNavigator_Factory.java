/*
 * Supplies PageNavigator instances for Dagger, resolving a FetchBuzzBoosterConfig from its
 * provider on each get and passing it to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.page.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PageNavigator_Factory implements Factory<PageNavigator> {
  private final Provider<FetchBuzzBoosterConfig> configProvider;

  public PageNavigator_Factory(Provider<FetchBuzzBoosterConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PageNavigator get() {
    // Nothing is cached here: every get builds a new navigator.
    return newInstance(configProvider.get());
  }

  public static PageNavigator_Factory create(Provider<FetchBuzzBoosterConfig> configProvider) {
    return new PageNavigator_Factory(configProvider);
  }

  public static PageNavigator newInstance(FetchBuzzBoosterConfig config) {
    return new PageNavigator(config);
  }
}
