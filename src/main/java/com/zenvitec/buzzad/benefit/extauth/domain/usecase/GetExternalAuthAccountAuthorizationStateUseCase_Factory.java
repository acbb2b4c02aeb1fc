/*
 * Supplies GetExternalAuthAccountAuthorizationStateUseCase objects to Dagger by asking the stored
 * provider for an ExternalAuthAccountAuthorizationStateRepository and passing it to the use case
 * constructor through newInstance. The create method and the public constructor both only wrap a
 * provider.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountAuthorizationStateRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetExternalAuthAccountAuthorizationStateUseCase_Factory implements Factory<GetExternalAuthAccountAuthorizationStateUseCase> {
  private final Provider<ExternalAuthAccountAuthorizationStateRepository> repositoryProvider;

  public GetExternalAuthAccountAuthorizationStateUseCase_Factory(
      Provider<ExternalAuthAccountAuthorizationStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetExternalAuthAccountAuthorizationStateUseCase get() {
    // Each call builds a new use case, and the repository comes from the provider every time
    // rather than being cached here.
    return newInstance(repositoryProvider.get());
  }

  public static GetExternalAuthAccountAuthorizationStateUseCase_Factory create(
      Provider<ExternalAuthAccountAuthorizationStateRepository> repositoryProvider) {
    return new GetExternalAuthAccountAuthorizationStateUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a provider.
   */
  public static GetExternalAuthAccountAuthorizationStateUseCase newInstance(
      ExternalAuthAccountAuthorizationStateRepository repository) {
    return new GetExternalAuthAccountAuthorizationStateUseCase(repository);
  }
}
