/*
 * Builds LoadExternalAuthSessionUseCase objects: get resolves an ExternalAuthSessionRepository
 * from the provider and passes it to newInstance, which calls the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadExternalAuthSessionUseCase_Factory implements Factory<LoadExternalAuthSessionUseCase> {
  /**
   * The cache and reset session factories use the same repository type.
   */
  private final Provider<ExternalAuthSessionRepository> repositoryProvider;

  public LoadExternalAuthSessionUseCase_Factory(
      Provider<ExternalAuthSessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadExternalAuthSessionUseCase get() {
    // Every call makes a new use case, and the repository is looked up again each time.
    return newInstance(repositoryProvider.get());
  }

  public static LoadExternalAuthSessionUseCase_Factory create(
      Provider<ExternalAuthSessionRepository> repositoryProvider) {
    return new LoadExternalAuthSessionUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider when a repository is already at hand.
   */
  public static LoadExternalAuthSessionUseCase newInstance(
      ExternalAuthSessionRepository repository) {
    return new LoadExternalAuthSessionUseCase(repository);
  }
}
