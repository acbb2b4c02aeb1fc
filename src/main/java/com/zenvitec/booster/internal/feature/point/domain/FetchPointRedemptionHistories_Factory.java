package com.zenvitec.booster.internal.feature.point.domain;

import ee.a_2;

import xc.b_2;

/**
 * Creates FetchPointRedemptionHistories from a PointRepository provider.
 */
public final class FetchPointRedemptionHistories_Factory implements b_2<FetchPointRedemptionHistories> {
  private final a_2<PointRepository> repositoryProvider;

  public FetchPointRedemptionHistories_Factory(a_2<PointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPointRedemptionHistories get() {
    // The repository is obtained from the provider on each get(), so the binding's scope decides
    // whether instances share it.
    return newInstance(repositoryProvider.get());
  }

  public static FetchPointRedemptionHistories_Factory create(
      a_2<PointRepository> repositoryProvider) {
    return new FetchPointRedemptionHistories_Factory(repositoryProvider);
  }

  public static FetchPointRedemptionHistories newInstance(PointRepository repository) {
    return new FetchPointRedemptionHistories(repository);
  }
}
