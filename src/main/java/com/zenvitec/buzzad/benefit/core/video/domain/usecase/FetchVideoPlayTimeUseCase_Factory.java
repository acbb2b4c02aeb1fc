/*
 * Supplies FetchVideoPlayTimeUseCase instances to the injection graph. create wraps a repository
 * provider, and get asks that provider for a repository on every call and hands it to newInstance,
 * so each get returns a new use case. Two use cases share a repository only when the provider
 * returns the same one. newInstance also serves callers that already hold a repository.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.usecase;

import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPlayTimeRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a use case over the play time repository.
 */
public final class FetchVideoPlayTimeUseCase_Factory implements Factory<FetchVideoPlayTimeUseCase> {
  private final Provider<VideoPlayTimeRepositoryImpl> repositoryProvider;

  public FetchVideoPlayTimeUseCase_Factory(Provider<VideoPlayTimeRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchVideoPlayTimeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchVideoPlayTimeUseCase_Factory create(Provider<VideoPlayTimeRepositoryImpl> repositoryProvider) {
    return new FetchVideoPlayTimeUseCase_Factory(repositoryProvider);
  }

  public static FetchVideoPlayTimeUseCase newInstance(VideoPlayTimeRepositoryImpl repository) {
    return new FetchVideoPlayTimeUseCase(repository);
  }
}
