/*
 * Produces RemoteRetrieveTotalRewardUseCase objects for Dagger from a single FeedConfig Provider;
 * get resolves the provider and hands the value to newInstance, which can also be called on its
 * own.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.usecase;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRetrieveTotalRewardUseCase_Factory implements Factory<RemoteRetrieveTotalRewardUseCase> {
  private final Provider<FeedConfig> feedConfigProvider;

  public RemoteRetrieveTotalRewardUseCase_Factory(Provider<FeedConfig> feedConfigProvider) {
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public RemoteRetrieveTotalRewardUseCase get() {
    // The provider is consulted on every call, so each get returns a newly constructed use case.
    return newInstance(feedConfigProvider.get());
  }

  public static RemoteRetrieveTotalRewardUseCase_Factory create(
      Provider<FeedConfig> feedConfigProvider) {
    return new RemoteRetrieveTotalRewardUseCase_Factory(feedConfigProvider);
  }

  public static RemoteRetrieveTotalRewardUseCase newInstance(FeedConfig feedConfig) {
    return new RemoteRetrieveTotalRewardUseCase(feedConfig);
  }
}
