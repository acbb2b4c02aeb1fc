/*
 * Supplies FetchVideoUseCase instances to the injection graph. get pulls a repository from the
 * wrapped provider on every call and passes it to newInstance, so every call builds a new use
 * case. Whether repositories are shared depends only on the provider. newInstance lets code that
 * already holds a repository skip the provider.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.usecase;

import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a use case over the video repository.
 */
public final class FetchVideoUseCase_Factory implements Factory<FetchVideoUseCase> {
  private final Provider<VideoRepositoryImpl> repositoryProvider;

  public FetchVideoUseCase_Factory(Provider<VideoRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchVideoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchVideoUseCase_Factory create(Provider<VideoRepositoryImpl> repositoryProvider) {
    return new FetchVideoUseCase_Factory(repositoryProvider);
  }

  public static FetchVideoUseCase newInstance(VideoRepositoryImpl repository) {
    return new FetchVideoUseCase(repository);
  }
}
