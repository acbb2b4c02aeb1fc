/*
 * Supplies SaveExternalAuthAccountIdUseCase objects: get resolves an
 * ExternalAuthAccountIdRepository from the stored provider and gives it to newInstance, which
 * calls the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveExternalAuthAccountIdUseCase_Factory implements Factory<SaveExternalAuthAccountIdUseCase> {
  /**
   * The load and reset account id factories share this repository type.
   */
  private final Provider<ExternalAuthAccountIdRepository> repositoryProvider;

  public SaveExternalAuthAccountIdUseCase_Factory(
      Provider<ExternalAuthAccountIdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveExternalAuthAccountIdUseCase get() {
    // Builds a new use case per call, with the repository resolved again each time.
    return newInstance(repositoryProvider.get());
  }

  public static SaveExternalAuthAccountIdUseCase_Factory create(
      Provider<ExternalAuthAccountIdRepository> repositoryProvider) {
    return new SaveExternalAuthAccountIdUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a given repository.
   */
  public static SaveExternalAuthAccountIdUseCase newInstance(
      ExternalAuthAccountIdRepository repository) {
    return new SaveExternalAuthAccountIdUseCase(repository);
  }
}
