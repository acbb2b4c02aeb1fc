/*
 * Builds FeedPromotionViewModel instances from a FeedConfig, an AuthManager and a
 * BaseRewardUseCase, each supplied through a Provider. get() reads the three providers in that
 * order and passes the results to newInstance, producing a new view model per call. create only
 * wraps the providers. Because Dagger's Factory is a Provider, this factory can serve as the view
 * model provider that FeedPromotionView_MembersInjector expects.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedPromotionViewModel_Factory implements Factory<FeedPromotionViewModel> {
  private final Provider<FeedConfig> configProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BaseRewardUseCase> rewardUseCaseProvider;

  public FeedPromotionViewModel_Factory(Provider<FeedConfig> configProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BaseRewardUseCase> rewardUseCaseProvider) {
    this.configProvider = configProvider;
    this.authManagerProvider = authManagerProvider;
    this.rewardUseCaseProvider = rewardUseCaseProvider;
  }

  @Override
  public FeedPromotionViewModel get() {
    return newInstance(configProvider.get(), authManagerProvider.get(), rewardUseCaseProvider.get());
  }

  public static FeedPromotionViewModel_Factory create(Provider<FeedConfig> configProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BaseRewardUseCase> rewardUseCaseProvider) {
    return new FeedPromotionViewModel_Factory(configProvider, authManagerProvider, rewardUseCaseProvider);
  }

  public static FeedPromotionViewModel newInstance(FeedConfig config, AuthManager authManager,
      BaseRewardUseCase rewardUseCase) {
    // Direct path for code that already holds all three dependencies; arguments go to the
    // constructor in the same order.
    return new FeedPromotionViewModel(config, authManager, rewardUseCase);
  }
}
