/*
 * Supplies LoadExternalAuthCurrentProviderUseCase objects by pulling an
 * ExternalAuthProviderRepository from the held provider and passing it to the constructor through
 * newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadExternalAuthCurrentProviderUseCase_Factory implements Factory<LoadExternalAuthCurrentProviderUseCase> {
  /**
   * This repository type also backs the get-providers, save and reset current-provider factories,
   * and sharing one instance among them depends on how it is bound.
   */
  private final Provider<ExternalAuthProviderRepository> repositoryProvider;

  public LoadExternalAuthCurrentProviderUseCase_Factory(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadExternalAuthCurrentProviderUseCase get() {
    // Builds a new use case per call.
    return newInstance(repositoryProvider.get());
  }

  public static LoadExternalAuthCurrentProviderUseCase_Factory create(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    return new LoadExternalAuthCurrentProviderUseCase_Factory(repositoryProvider);
  }

  public static LoadExternalAuthCurrentProviderUseCase newInstance(
      ExternalAuthProviderRepository repository) {
    return new LoadExternalAuthCurrentProviderUseCase(repository);
  }
}
