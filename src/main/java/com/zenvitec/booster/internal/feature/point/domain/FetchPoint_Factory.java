package com.zenvitec.booster.internal.feature.point.domain;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import ee.a_2;

import xc.b_2;

/**
 * Creates FetchPoint from a config use case and a repository, each with its own provider.
 */
public final class FetchPoint_Factory implements b_2<FetchPoint> {
  private final a_2<FetchBuzzBoosterConfig> configProvider;

  private final a_2<PointRepository> repositoryProvider;

  public FetchPoint_Factory(a_2<FetchBuzzBoosterConfig> configProvider,
      a_2<PointRepository> repositoryProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPoint get() {
    // Config is fetched before the repository; the order must match the FetchPoint constructor
    // parameters.
    return newInstance(configProvider.get(), repositoryProvider.get());
  }

  public static FetchPoint_Factory create(a_2<FetchBuzzBoosterConfig> configProvider,
      a_2<PointRepository> repositoryProvider) {
    return new FetchPoint_Factory(configProvider, repositoryProvider);
  }

  public static FetchPoint newInstance(FetchBuzzBoosterConfig config, PointRepository repository) {
    return new FetchPoint(config, repository);
  }
}
