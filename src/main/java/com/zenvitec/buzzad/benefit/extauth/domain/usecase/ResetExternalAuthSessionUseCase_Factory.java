/*
 * Creates ResetExternalAuthSessionUseCase objects by resolving an ExternalAuthSessionRepository
 * from the held provider and passing it to the constructor via newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ResetExternalAuthSessionUseCase_Factory implements Factory<ResetExternalAuthSessionUseCase> {
  private final Provider<ExternalAuthSessionRepository> repositoryProvider;

  public ResetExternalAuthSessionUseCase_Factory(
      Provider<ExternalAuthSessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetExternalAuthSessionUseCase get() {
    // Each call yields a separate use case, and whether its repository is shared with the other
    // session use cases depends on the provider binding.
    return newInstance(repositoryProvider.get());
  }

  public static ResetExternalAuthSessionUseCase_Factory create(
      Provider<ExternalAuthSessionRepository> repositoryProvider) {
    // Only wraps the provider; no lookup happens yet.
    return new ResetExternalAuthSessionUseCase_Factory(repositoryProvider);
  }

  public static ResetExternalAuthSessionUseCase newInstance(
      ExternalAuthSessionRepository repository) {
    return new ResetExternalAuthSessionUseCase(repository);
  }
}
