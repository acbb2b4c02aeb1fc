package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

import ee.a_2;

import xc.b_2;

/**
 * The view model factory is tied to the user id taken from the provider at get() time, alongside
 * the config and rewards use cases.
 */
public final class MyRewardsViewModelFactory_Factory implements b_2<MyRewardsViewModelFactory> {
  private final a_2<FetchBuzzBoosterConfig> configProvider;

  private final a_2<FetchMyRewards> rewardsProvider;

  private final a_2<String> userIdProvider;

  public MyRewardsViewModelFactory_Factory(a_2<FetchBuzzBoosterConfig> configProvider,
      a_2<FetchMyRewards> rewardsProvider, a_2<String> userIdProvider) {
    this.configProvider = configProvider;
    this.rewardsProvider = rewardsProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public MyRewardsViewModelFactory get() {
    // Argument order must match the MyRewardsViewModelFactory constructor: config, rewards, user
    // id.
    return newInstance(configProvider.get(), rewardsProvider.get(), userIdProvider.get());
  }

  public static MyRewardsViewModelFactory_Factory create(
      a_2<FetchBuzzBoosterConfig> configProvider, a_2<FetchMyRewards> rewardsProvider,
      a_2<String> userIdProvider) {
    return new MyRewardsViewModelFactory_Factory(configProvider, rewardsProvider, userIdProvider);
  }

  public static MyRewardsViewModelFactory newInstance(FetchBuzzBoosterConfig config,
      FetchMyRewards rewards, String userId) {
    return new MyRewardsViewModelFactory(config, rewards, userId);
  }
}
