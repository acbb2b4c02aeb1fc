/*
 * Supplies GetExternalAuthProvidersUseCase objects to Dagger by resolving an
 * ExternalAuthProviderRepository from the held provider and handing it to the use case
 * constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetExternalAuthProvidersUseCase_Factory implements Factory<GetExternalAuthProvidersUseCase> {
  private final Provider<ExternalAuthProviderRepository> repositoryProvider;

  public GetExternalAuthProvidersUseCase_Factory(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetExternalAuthProvidersUseCase get() {
    // Each call resolves the provider again and wraps the result in a new use case, so this
    // factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no lookup happens yet.
   */
  public static GetExternalAuthProvidersUseCase_Factory create(
      Provider<ExternalAuthProviderRepository> repositoryProvider) {
    return new GetExternalAuthProvidersUseCase_Factory(repositoryProvider);
  }

  public static GetExternalAuthProvidersUseCase newInstance(
      ExternalAuthProviderRepository repository) {
    return new GetExternalAuthProvidersUseCase(repository);
  }
}
