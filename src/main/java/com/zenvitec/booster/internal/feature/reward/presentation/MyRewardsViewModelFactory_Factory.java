/*
 * Dagger factory that assembles MyRewardsViewModelFactory from the config fetch use case, the
 * rewards fetch use case and a user id string. get reads all three providers each time and hands
 * them to newInstance in constructor order.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyRewardsViewModelFactory_Factory implements Factory<MyRewardsViewModelFactory> {
  private final Provider<FetchBuzzBoosterConfig> configProvider;

  private final Provider<FetchMyRewards> rewardsProvider;

  /**
   * Takes an unqualified String provider; which string arrives here is decided by the component's
   * bindings.
   */
  private final Provider<String> userIdProvider;

  public MyRewardsViewModelFactory_Factory(Provider<FetchBuzzBoosterConfig> configProvider,
      Provider<FetchMyRewards> rewardsProvider, Provider<String> userIdProvider) {
    this.configProvider = configProvider;
    this.rewardsProvider = rewardsProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public MyRewardsViewModelFactory get() {
    // Builds a new view-model factory on every call; any sharing of the use cases comes only from
    // how their providers are scoped.
    return newInstance(configProvider.get(), rewardsProvider.get(), userIdProvider.get());
  }

  public static MyRewardsViewModelFactory_Factory create(
      Provider<FetchBuzzBoosterConfig> configProvider, Provider<FetchMyRewards> rewardsProvider,
      Provider<String> userIdProvider) {
    return new MyRewardsViewModelFactory_Factory(configProvider, rewardsProvider, userIdProvider);
  }

  public static MyRewardsViewModelFactory newInstance(FetchBuzzBoosterConfig config,
      FetchMyRewards rewards, String userId) {
    return new MyRewardsViewModelFactory(config, rewards, userId);
  }
}
