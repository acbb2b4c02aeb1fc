/*
 * Makes ResetExternalAuthCurrentProviderUseCase objects: get takes an
 * ExternalAuthProviderRepository from the stored provider and hands it to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ResetExternalAuthCurrentProviderUseCase_Factory implements Factory<ResetExternalAuthCurrentProviderUseCase> {
  /**
   * Resolved only inside get, so the repository is not looked up until a use case is requested.
   */
  private final Provider<ExternalAuthProviderRepository> repositoryProvider;

  public ResetExternalAuthCurrentProviderUseCase_Factory(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetExternalAuthCurrentProviderUseCase get() {
    // Returns a new use case on every call.
    return newInstance(repositoryProvider.get());
  }

  public static ResetExternalAuthCurrentProviderUseCase_Factory create(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    return new ResetExternalAuthCurrentProviderUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers with a repository in hand can use this instead of a provider.
   */
  public static ResetExternalAuthCurrentProviderUseCase newInstance(
      ExternalAuthProviderRepository repository) {
    return new ResetExternalAuthCurrentProviderUseCase(repository);
  }
}
