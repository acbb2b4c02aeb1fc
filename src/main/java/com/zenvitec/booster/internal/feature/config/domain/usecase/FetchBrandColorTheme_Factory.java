/*
 * Builds FetchBrandColorTheme objects for Dagger. The factory keeps a provider of
 * FetchBuzzBoosterConfig, and get() takes one value from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchBrandColorTheme_Factory implements Factory<FetchBrandColorTheme> {
  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  public FetchBrandColorTheme_Factory(
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider) {
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
  }

  @Override
  public FetchBrandColorTheme get() {
    // A new FetchBrandColorTheme is made on every get(), so any reuse must come from the component
    // that wraps this factory.
    return newInstance(fetchBuzzBoosterConfigProvider.get());
  }

  public static FetchBrandColorTheme_Factory create(
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider) {
    return new FetchBrandColorTheme_Factory(fetchBuzzBoosterConfigProvider);
  }

  public static FetchBrandColorTheme newInstance(
      FetchBuzzBoosterConfig fetchBuzzBoosterConfigParam) {
    return new FetchBrandColorTheme(fetchBuzzBoosterConfigParam);
  }
}
