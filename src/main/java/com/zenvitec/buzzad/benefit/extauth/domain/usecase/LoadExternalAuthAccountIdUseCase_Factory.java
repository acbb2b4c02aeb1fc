/*
 * Supplies LoadExternalAuthAccountIdUseCase objects by resolving an
 * ExternalAuthAccountIdRepository from the stored provider and passing it to the use case
 * constructor via newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadExternalAuthAccountIdUseCase_Factory implements Factory<LoadExternalAuthAccountIdUseCase> {
  /**
   * The save and reset account id factories take the same repository type, so the three use cases
   * act on one repository only if the binding hands out a single instance.
   */
  private final Provider<ExternalAuthAccountIdRepository> repositoryProvider;

  public LoadExternalAuthAccountIdUseCase_Factory(
      Provider<ExternalAuthAccountIdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadExternalAuthAccountIdUseCase get() {
    // Builds a new use case per call.
    return newInstance(repositoryProvider.get());
  }

  public static LoadExternalAuthAccountIdUseCase_Factory create(
      Provider<ExternalAuthAccountIdRepository> repositoryProvider) {
    return new LoadExternalAuthAccountIdUseCase_Factory(repositoryProvider);
  }

  public static LoadExternalAuthAccountIdUseCase newInstance(
      ExternalAuthAccountIdRepository repository) {
    return new LoadExternalAuthAccountIdUseCase(repository);
  }
}
