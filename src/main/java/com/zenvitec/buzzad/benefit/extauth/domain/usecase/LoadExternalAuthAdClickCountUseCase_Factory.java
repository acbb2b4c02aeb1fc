/*
 * Creates LoadExternalAuthAdClickCountUseCase objects: get resolves an
 * ExternalAuthAdClickCountRepository from the held provider and hands it to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadExternalAuthAdClickCountUseCase_Factory implements Factory<LoadExternalAuthAdClickCountUseCase> {
  /**
   * This is the same repository type that the increment factory uses.
   */
  private final Provider<ExternalAuthAdClickCountRepository> repositoryProvider;

  public LoadExternalAuthAdClickCountUseCase_Factory(
      Provider<ExternalAuthAdClickCountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadExternalAuthAdClickCountUseCase get() {
    // Nothing is cached, so each call constructs a new use case and resolves the repository again.
    return newInstance(repositoryProvider.get());
  }

  public static LoadExternalAuthAdClickCountUseCase_Factory create(
      Provider<ExternalAuthAdClickCountRepository> repositoryProvider) {
    return new LoadExternalAuthAdClickCountUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already holds, skipping the provider.
   */
  public static LoadExternalAuthAdClickCountUseCase newInstance(
      ExternalAuthAdClickCountRepository repository) {
    return new LoadExternalAuthAdClickCountUseCase(repository);
  }
}
