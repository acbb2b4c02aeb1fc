/*
 * Supplies ResetExternalAuthAccountIdUseCase objects by resolving an
 * ExternalAuthAccountIdRepository from the held provider and passing it to the use case
 * constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ResetExternalAuthAccountIdUseCase_Factory implements Factory<ResetExternalAuthAccountIdUseCase> {
  private final Provider<ExternalAuthAccountIdRepository> repositoryProvider;

  public ResetExternalAuthAccountIdUseCase_Factory(
      Provider<ExternalAuthAccountIdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetExternalAuthAccountIdUseCase get() {
    // The provider is asked afresh on each call and the result is wrapped in a new use case, so
    // this factory keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static ResetExternalAuthAccountIdUseCase_Factory create(
      Provider<ExternalAuthAccountIdRepository> repositoryProvider) {
    return new ResetExternalAuthAccountIdUseCase_Factory(repositoryProvider);
  }

  /**
   * This is the direct construction path that get also uses.
   */
  public static ResetExternalAuthAccountIdUseCase newInstance(
      ExternalAuthAccountIdRepository repository) {
    return new ResetExternalAuthAccountIdUseCase(repository);
  }
}
