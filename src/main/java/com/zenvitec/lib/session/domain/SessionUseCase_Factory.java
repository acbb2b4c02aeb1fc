/*
 * A Dagger Factory that builds a SessionUseCase. create wraps a repository provider, get builds
 * from whatever that provider returns at that moment, and newInstance builds directly from a
 * repository.
 */
package com.zenvitec.lib.session.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionUseCase_Factory implements Factory<SessionUseCase> {
  private final Provider<? extends SessionRepository> repositoryProvider;

  public SessionUseCase_Factory(Provider<? extends SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SessionUseCase get() {
    // Nothing is cached: each get calls the provider again and returns a new SessionUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static SessionUseCase_Factory create(
      Provider<? extends SessionRepository> repositoryProvider) {
    return new SessionUseCase_Factory(repositoryProvider);
  }

  public static SessionUseCase newInstance(SessionRepository repository) {
    return new SessionUseCase(repository);
  }
}
