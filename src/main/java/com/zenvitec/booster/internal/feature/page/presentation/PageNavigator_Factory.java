package com.zenvitec.booster.internal.feature.page.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import ee.a_2;

import xc.b_2;

/**
 * Creates PageNavigator from a FetchBuzzBoosterConfig provider.
 */
public final class PageNavigator_Factory implements b_2<PageNavigator> {
  private final a_2<FetchBuzzBoosterConfig> configProvider;

  public PageNavigator_Factory(a_2<FetchBuzzBoosterConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PageNavigator get() {
    // The provider is read per call, so the config use case is resolved each time a navigator is
    // built.
    return newInstance(configProvider.get());
  }

  public static PageNavigator_Factory create(a_2<FetchBuzzBoosterConfig> configProvider) {
    return new PageNavigator_Factory(configProvider);
  }

  public static PageNavigator newInstance(FetchBuzzBoosterConfig config) {
    return new PageNavigator(config);
  }
}
