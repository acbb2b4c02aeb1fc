/*
 * Builds FetchBuzzBoosterConfig objects for Dagger by taking a BuzzBoosterConfigRepository from
 * the stored provider and passing it to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase;

import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchBuzzBoosterConfig_Factory implements Factory<FetchBuzzBoosterConfig> {
  private final Provider<BuzzBoosterConfigRepository> repositoryProvider;

  public FetchBuzzBoosterConfig_Factory(Provider<BuzzBoosterConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBuzzBoosterConfig get() {
    // Which repository implementation arrives here depends on the component's binding for the
    // interface. The factory holds no instance of its own and makes a new use case on each call.
    return newInstance(repositoryProvider.get());
  }

  public static FetchBuzzBoosterConfig_Factory create(
      Provider<BuzzBoosterConfigRepository> repositoryProvider) {
    return new FetchBuzzBoosterConfig_Factory(repositoryProvider);
  }

  public static FetchBuzzBoosterConfig newInstance(BuzzBoosterConfigRepository repository) {
    return new FetchBuzzBoosterConfig(repository);
  }
}
