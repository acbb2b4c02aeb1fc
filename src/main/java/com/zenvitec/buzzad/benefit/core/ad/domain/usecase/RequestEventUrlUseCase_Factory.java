/*
 * Lets Dagger build the tracking URL use case from EventUrlRepositoryImpl, read from its provider
 * on each get.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a use case over the event URL repository.
 */
public final class RequestEventUrlUseCase_Factory implements Factory<RequestEventUrlUseCase> {
  /**
   * Typed to the concrete implementation, which the use case receives as an EventUrlRepository.
   */
  private final Provider<EventUrlRepositoryImpl> repositoryProvider;

  public RequestEventUrlUseCase_Factory(Provider<EventUrlRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestEventUrlUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestEventUrlUseCase_Factory create(Provider<EventUrlRepositoryImpl> repositoryProvider) {
    return new RequestEventUrlUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets generated code build the use case from a repository it already holds.
   */
  public static RequestEventUrlUseCase newInstance(EventUrlRepositoryImpl repository) {
    return new RequestEventUrlUseCase(repository);
  }
}
