/*
 * Lets Dagger build the conversion check use case from RewardRepositoryImpl, taken from its
 * provider on every get.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a use case over the reward repository.
 */
public final class RequestConversionCheckUseCase_Factory implements Factory<RequestConversionCheckUseCase> {
  /**
   * Typed to the concrete implementation, which the use case receives through the RewardRepository
   * interface.
   */
  private final Provider<RewardRepositoryImpl> repositoryProvider;

  public RequestConversionCheckUseCase_Factory(Provider<RewardRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestConversionCheckUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestConversionCheckUseCase_Factory create(Provider<RewardRepositoryImpl> repositoryProvider) {
    return new RequestConversionCheckUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets generated code build the use case from a repository it already holds.
   */
  public static RequestConversionCheckUseCase newInstance(RewardRepositoryImpl repository) {
    return new RequestConversionCheckUseCase(repository);
  }
}
