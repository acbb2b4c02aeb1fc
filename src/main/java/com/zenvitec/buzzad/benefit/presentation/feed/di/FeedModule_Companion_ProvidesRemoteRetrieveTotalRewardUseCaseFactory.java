package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;

import ee.a_2;

import xc.b_2;
import xc.d_2;

/**
 * Factory for RemoteRetrieveTotalRewardUseCase; each get() reads both providers again, so scoping
 * is left to whatever supplies them.
 */
public final class FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory implements b_2<RemoteRetrieveTotalRewardUseCase> {
  private final a_2<FeedConfig> configProvider;

  private final a_2<FeedItemLoaderManager> managerProvider;

  public FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(
      a_2<FeedConfig> configProvider, a_2<FeedItemLoaderManager> managerProvider) {
    this.configProvider = configProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RemoteRetrieveTotalRewardUseCase get() {
    // Config is fetched before the manager; both are resolved on every call, not cached here.
    return providesRemoteRetrieveTotalRewardUseCase(configProvider.get(), managerProvider.get());
  }

  public static FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory create(
      a_2<FeedConfig> configProvider, a_2<FeedItemLoaderManager> managerProvider) {
    return new FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(configProvider, managerProvider);
  }

  public static RemoteRetrieveTotalRewardUseCase providesRemoteRetrieveTotalRewardUseCase(
      FeedConfig config, FeedItemLoaderManager manager) {
    // The module's result is passed through d_2.e before being returned, so callers receive what
    // that check yields rather than the raw value.
    return d_2.e(FeedModule.Companion.providesRemoteRetrieveTotalRewardUseCase(config, manager));
  }
}
