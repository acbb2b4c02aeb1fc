package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import ee.a_2;

import xc.b_2;

/**
 * Factory creating a new FeedPromotionViewModel on each get() from config, auth manager and reward
 * use case.
 */
public final class FeedPromotionViewModel_Factory implements b_2<FeedPromotionViewModel> {
  private final a_2<FeedConfig> configProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<BaseRewardUseCase> rewardUseCaseProvider;

  public FeedPromotionViewModel_Factory(a_2<FeedConfig> configProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<BaseRewardUseCase> rewardUseCaseProvider) {
    this.configProvider = configProvider;
    this.authManagerProvider = authManagerProvider;
    this.rewardUseCaseProvider = rewardUseCaseProvider;
  }

  @Override
  public FeedPromotionViewModel get() {
    return newInstance(configProvider.get(), authManagerProvider.get(), rewardUseCaseProvider.get());
  }

  public static FeedPromotionViewModel_Factory create(a_2<FeedConfig> configProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<BaseRewardUseCase> rewardUseCaseProvider) {
    return new FeedPromotionViewModel_Factory(configProvider, authManagerProvider, rewardUseCaseProvider);
  }

  /**
   * Parameter order follows the FeedPromotionViewModel constructor: config, auth manager, reward
   * use case.
   */
  public static FeedPromotionViewModel newInstance(FeedConfig config, AuthManager authManager,
      BaseRewardUseCase rewardUseCase) {
    return new FeedPromotionViewModel(config, authManager, rewardUseCase);
  }
}
