/*
 * Builds FetchPoint for Dagger from two providers, a FetchBuzzBoosterConfig and a PointRepository;
 * get resolves each, and newInstance calls the constructor with them.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchPoint_Factory implements Factory<FetchPoint> {
  private final Provider<FetchBuzzBoosterConfig> configProvider;

  private final Provider<PointRepository> repositoryProvider;

  public FetchPoint_Factory(Provider<FetchBuzzBoosterConfig> configProvider,
      Provider<PointRepository> repositoryProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPoint get() {
    // Both providers are asked on every call, config first and then repository, and a new
    // FetchPoint is returned each time.
    return newInstance(configProvider.get(), repositoryProvider.get());
  }

  public static FetchPoint_Factory create(Provider<FetchBuzzBoosterConfig> configProvider,
      Provider<PointRepository> repositoryProvider) {
    return new FetchPoint_Factory(configProvider, repositoryProvider);
  }

  /**
   * Arguments go to the FetchPoint constructor in this order: config before repository.
   */
  public static FetchPoint newInstance(FetchBuzzBoosterConfig config, PointRepository repository) {
    return new FetchPoint(config, repository);
  }
}
