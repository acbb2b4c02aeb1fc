package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository;

import ee.a_2;

import xc.b_2;

/**
 * Each get call builds a new use case from the reward repository provider.
 */
public final class RequestRewardCheckStatusUseCase_Factory implements b_2<RequestRewardCheckStatusUseCase> {
  private final a_2<RewardRepository> repositoryProvider;

  public RequestRewardCheckStatusUseCase_Factory(
      a_2<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestRewardCheckStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestRewardCheckStatusUseCase_Factory create(
      a_2<RewardRepository> repositoryProvider) {
    return new RequestRewardCheckStatusUseCase_Factory(repositoryProvider);
  }

  public static RequestRewardCheckStatusUseCase newInstance(RewardRepository repository) {
    return new RequestRewardCheckStatusUseCase(repository);
  }
}
