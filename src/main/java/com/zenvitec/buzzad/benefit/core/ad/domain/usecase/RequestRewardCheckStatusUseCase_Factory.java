/*
 * Dagger factory that builds a RequestRewardCheckStatusUseCase from a provided RewardRepository,
 * holding only the provider until get runs.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RequestRewardCheckStatusUseCase_Factory implements Factory<RequestRewardCheckStatusUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public RequestRewardCheckStatusUseCase_Factory(
      Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestRewardCheckStatusUseCase get() {
    // Each call resolves the repository again and passes it to newInstance, which always
    // constructs a new use case rather than returning a cached one.
    return newInstance(repositoryProvider.get());
  }

  public static RequestRewardCheckStatusUseCase_Factory create(
      Provider<RewardRepository> repositoryProvider) {
    return new RequestRewardCheckStatusUseCase_Factory(repositoryProvider);
  }

  public static RequestRewardCheckStatusUseCase newInstance(RewardRepository repository) {
    return new RequestRewardCheckStatusUseCase(repository);
  }
}
