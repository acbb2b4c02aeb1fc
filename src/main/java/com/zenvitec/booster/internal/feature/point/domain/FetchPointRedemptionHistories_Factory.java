/*
 * Creates FetchPointRedemptionHistories instances for Dagger by pulling a PointRepository from its
 * provider and handing it to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchPointRedemptionHistories_Factory implements Factory<FetchPointRedemptionHistories> {
  private final Provider<PointRepository> repositoryProvider;

  public FetchPointRedemptionHistories_Factory(Provider<PointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPointRedemptionHistories get() {
    // The repository is fetched on every get, so each call yields a new use-case object wired to
    // whatever repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static FetchPointRedemptionHistories_Factory create(
      Provider<PointRepository> repositoryProvider) {
    return new FetchPointRedemptionHistories_Factory(repositoryProvider);
  }

  public static FetchPointRedemptionHistories newInstance(PointRepository repository) {
    return new FetchPointRedemptionHistories(repository);
  }
}
