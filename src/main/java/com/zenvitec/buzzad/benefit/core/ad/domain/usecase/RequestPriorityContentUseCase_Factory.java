/*
 * Dagger factory that builds a RequestPriorityContentUseCase from a provided
 * PriorityContentRepository. Nothing is resolved at construction; the provider is only asked for a
 * repository when get runs.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.PriorityContentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RequestPriorityContentUseCase_Factory implements Factory<RequestPriorityContentUseCase> {
  private final Provider<PriorityContentRepository> repositoryProvider;

  public RequestPriorityContentUseCase_Factory(
      Provider<PriorityContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestPriorityContentUseCase get() {
    // Each call resolves the repository again and constructs a new use case, so callers needing
    // one shared instance must keep the result themselves.
    return newInstance(repositoryProvider.get());
  }

  public static RequestPriorityContentUseCase_Factory create(
      Provider<PriorityContentRepository> repositoryProvider) {
    return new RequestPriorityContentUseCase_Factory(repositoryProvider);
  }

  public static RequestPriorityContentUseCase newInstance(PriorityContentRepository repository) {
    return new RequestPriorityContentUseCase(repository);
  }
}
