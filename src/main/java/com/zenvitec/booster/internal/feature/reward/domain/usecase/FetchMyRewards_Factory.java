package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import ee.a_2;

import xc.b_2;

/**
 * Builds a new FetchMyRewards on every get(); the service comes from the provider each time, so
 * sharing depends on how that provider is scoped.
 */
public final class FetchMyRewards_Factory implements b_2<FetchMyRewards> {
  private final a_2<MyRewardsService> serviceProvider;

  public FetchMyRewards_Factory(a_2<MyRewardsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FetchMyRewards get() {
    return newInstance(serviceProvider.get());
  }

  public static FetchMyRewards_Factory create(a_2<MyRewardsService> serviceProvider) {
    return new FetchMyRewards_Factory(serviceProvider);
  }

  public static FetchMyRewards newInstance(MyRewardsService service) {
    return new FetchMyRewards(service);
  }
}
