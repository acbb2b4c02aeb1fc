/*
 * Dagger factory that builds a FetchMyRewards around a MyRewardsService taken from a provider; get
 * delegates to newInstance.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchMyRewards_Factory implements Factory<FetchMyRewards> {
  private final Provider<MyRewardsService> serviceProvider;

  public FetchMyRewards_Factory(Provider<MyRewardsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FetchMyRewards get() {
    // Asks the provider for a service on each call, so every get yields a new FetchMyRewards.
    // Whether the service itself is shared depends on the provider's binding.
    return newInstance(serviceProvider.get());
  }

  public static FetchMyRewards_Factory create(Provider<MyRewardsService> serviceProvider) {
    return new FetchMyRewards_Factory(serviceProvider);
  }

  public static FetchMyRewards newInstance(MyRewardsService service) {
    return new FetchMyRewards(service);
  }
}
