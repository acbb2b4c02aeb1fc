/*
 * Makes IncrementExternalAuthAdClickCountUseCase objects: get asks the held provider for an
 * ExternalAuthAdClickCountRepository and passes it to newInstance, which calls the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IncrementExternalAuthAdClickCountUseCase_Factory implements Factory<IncrementExternalAuthAdClickCountUseCase> {
  /**
   * LoadExternalAuthAdClickCountUseCase_Factory takes the same repository type, so whether both
   * use cases share one repository rests on that binding's scope.
   */
  private final Provider<ExternalAuthAdClickCountRepository> repositoryProvider;

  public IncrementExternalAuthAdClickCountUseCase_Factory(
      Provider<ExternalAuthAdClickCountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IncrementExternalAuthAdClickCountUseCase get() {
    // Returns a new use case on every call, and no instance is kept.
    return newInstance(repositoryProvider.get());
  }

  public static IncrementExternalAuthAdClickCountUseCase_Factory create(
      Provider<ExternalAuthAdClickCountRepository> repositoryProvider) {
    return new IncrementExternalAuthAdClickCountUseCase_Factory(repositoryProvider);
  }

  public static IncrementExternalAuthAdClickCountUseCase newInstance(
      ExternalAuthAdClickCountRepository repository) {
    return new IncrementExternalAuthAdClickCountUseCase(repository);
  }
}
