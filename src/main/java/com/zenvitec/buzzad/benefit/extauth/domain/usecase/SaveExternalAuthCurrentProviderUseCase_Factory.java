/*
 * Builds SaveExternalAuthCurrentProviderUseCase objects by taking an
 * ExternalAuthProviderRepository from the held provider and passing it to the use case constructor
 * through newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveExternalAuthCurrentProviderUseCase_Factory implements Factory<SaveExternalAuthCurrentProviderUseCase> {
  /**
   * Held unresolved until get runs.
   */
  private final Provider<ExternalAuthProviderRepository> repositoryProvider;

  public SaveExternalAuthCurrentProviderUseCase_Factory(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveExternalAuthCurrentProviderUseCase get() {
    // Creates a fresh use case per call, and it shares a repository with the load and reset use
    // cases only if the provider binding hands out one instance.
    return newInstance(repositoryProvider.get());
  }

  public static SaveExternalAuthCurrentProviderUseCase_Factory create(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    return new SaveExternalAuthCurrentProviderUseCase_Factory(repositoryProvider);
  }

  public static SaveExternalAuthCurrentProviderUseCase newInstance(
      ExternalAuthProviderRepository repository) {
    return new SaveExternalAuthCurrentProviderUseCase(repository);
  }
}
