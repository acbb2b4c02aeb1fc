/*
 * Creates GetExternalAuthAccountUseCase objects: get resolves an ExternalAuthAccountRepository
 * from the provider and passes it to newInstance, which calls the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetExternalAuthAccountUseCase_Factory implements Factory<GetExternalAuthAccountUseCase> {
  /**
   * Kept as a provider so the repository is resolved lazily, at each get.
   */
  private final Provider<ExternalAuthAccountRepository> repositoryProvider;

  public GetExternalAuthAccountUseCase_Factory(
      Provider<ExternalAuthAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetExternalAuthAccountUseCase get() {
    // Nothing is cached here, so each call returns a distinct use case object.
    return newInstance(repositoryProvider.get());
  }

  public static GetExternalAuthAccountUseCase_Factory create(
      Provider<ExternalAuthAccountRepository> repositoryProvider) {
    return new GetExternalAuthAccountUseCase_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider, because the caller supplies the repository directly.
   */
  public static GetExternalAuthAccountUseCase newInstance(ExternalAuthAccountRepository repository) {
    return new GetExternalAuthAccountUseCase(repository);
  }
}
