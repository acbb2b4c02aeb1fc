/*
 * Adapts the module's DailyRewardService provider method to a Factory: get() reads a FeedConfig
 * from its provider and passes it to the static method, which rejects a null result.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_Companion_ProvideDailyRewardServiceFactory implements Factory<DailyRewardService> {
  private final Provider<FeedConfig> configProvider;

  public FeedModule_Companion_ProvideDailyRewardServiceFactory(Provider<FeedConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DailyRewardService get() {
    return provideDailyRewardService(configProvider.get());
  }

  public static FeedModule_Companion_ProvideDailyRewardServiceFactory create(
      Provider<FeedConfig> configProvider) {
    return new FeedModule_Companion_ProvideDailyRewardServiceFactory(configProvider);
  }

  /**
   * Throws NullPointerException when the module returns null; DaggerFeedComponent calls this
   * directly with its stored FeedConfig, bypassing get().
   */
  public static DailyRewardService provideDailyRewardService(FeedConfig config) {
    return Preconditions.checkNotNullFromProvides(FeedModule.Companion.provideDailyRewardService(config));
  }
}
