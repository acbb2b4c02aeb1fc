/*
 * Supplies a RemoteRetrieveTotalRewardUseCase to a Dagger component by handing a FeedConfig and a
 * FeedItemLoaderManager to FeedModule.Companion. Each get() call pulls both dependencies from
 * their providers and routes them through the static providing method. Nothing is cached here, so
 * any scoping comes from whatever wraps this factory.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory implements Factory<RemoteRetrieveTotalRewardUseCase> {
  private final Provider<FeedConfig> configProvider;

  private final Provider<FeedItemLoaderManager> managerProvider;

  public FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(
      Provider<FeedConfig> configProvider, Provider<FeedItemLoaderManager> managerProvider) {
    this.configProvider = configProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RemoteRetrieveTotalRewardUseCase get() {
    // Both providers are read on every call, config before manager, and a provider that throws
    // stops the call before the module is reached.
    return providesRemoteRetrieveTotalRewardUseCase(configProvider.get(), managerProvider.get());
  }

  /**
   * Only stores the two providers; neither is read until get() runs.
   */
  public static FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory create(
      Provider<FeedConfig> configProvider, Provider<FeedItemLoaderManager> managerProvider) {
    return new FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory(configProvider, managerProvider);
  }

  public static RemoteRetrieveTotalRewardUseCase providesRemoteRetrieveTotalRewardUseCase(
      FeedConfig config, FeedItemLoaderManager manager) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned, so callers receive what
    // that check yields rather than the raw value.
    return Preconditions.checkNotNullFromProvides(FeedModule.Companion.providesRemoteRetrieveTotalRewardUseCase(config, manager));
  }
}
