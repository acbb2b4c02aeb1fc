/*
 * Builds a CacheExternalAuthSessionUseCase for Dagger: get pulls an ExternalAuthSessionRepository
 * from the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheExternalAuthSessionUseCase_Factory implements Factory<CacheExternalAuthSessionUseCase> {
  /**
   * Held rather than resolved, so the repository is looked up only when get runs.
   */
  private final Provider<ExternalAuthSessionRepository> repositoryProvider;

  public CacheExternalAuthSessionUseCase_Factory(
      Provider<ExternalAuthSessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheExternalAuthSessionUseCase get() {
    // Each call makes a fresh use case; whether the repository is shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static CacheExternalAuthSessionUseCase_Factory create(
      Provider<ExternalAuthSessionRepository> repositoryProvider) {
    return new CacheExternalAuthSessionUseCase_Factory(repositoryProvider);
  }

  public static CacheExternalAuthSessionUseCase newInstance(
      ExternalAuthSessionRepository repository) {
    return new CacheExternalAuthSessionUseCase(repository);
  }
}
