/*
 * Builds a FeedRemoteConfigUseCase around a FeedRemoteConfigRepository. get() takes the repository
 * from its provider and passes it to newInstance, so each call yields a new use case.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedRemoteConfigUseCase_Factory implements Factory<FeedRemoteConfigUseCase> {
  private final Provider<FeedRemoteConfigRepository> repositoryProvider;

  public FeedRemoteConfigUseCase_Factory(Provider<FeedRemoteConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedRemoteConfigUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FeedRemoteConfigUseCase_Factory create(
      Provider<FeedRemoteConfigRepository> repositoryProvider) {
    return new FeedRemoteConfigUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case without going through a provider.
   */
  public static FeedRemoteConfigUseCase newInstance(FeedRemoteConfigRepository repository) {
    return new FeedRemoteConfigUseCase(repository);
  }
}
