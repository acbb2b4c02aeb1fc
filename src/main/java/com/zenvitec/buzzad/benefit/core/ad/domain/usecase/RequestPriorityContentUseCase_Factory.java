package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.PriorityContentRepository;

import ee.a_2;

import xc.b_2;

/**
 * Each get call builds a new use case from the repository provider.
 */
public final class RequestPriorityContentUseCase_Factory implements b_2<RequestPriorityContentUseCase> {
  private final a_2<PriorityContentRepository> repositoryProvider;

  public RequestPriorityContentUseCase_Factory(
      a_2<PriorityContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestPriorityContentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestPriorityContentUseCase_Factory create(
      a_2<PriorityContentRepository> repositoryProvider) {
    return new RequestPriorityContentUseCase_Factory(repositoryProvider);
  }

  public static RequestPriorityContentUseCase newInstance(PriorityContentRepository repository) {
    return new RequestPriorityContentUseCase(repository);
  }
}
