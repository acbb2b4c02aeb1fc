/*
 * Binds the reward repository to the Retrofit reward source for Dagger. The stored provider is
 * read only inside get, never at construction.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a repository over the reward data source.
 */
public final class RewardRepositoryImpl_Factory implements Factory<RewardRepositoryImpl> {
  private final Provider<RewardDataSourceRetrofit> dataSourceProvider;

  public RewardRepositoryImpl_Factory(Provider<RewardDataSourceRetrofit> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RewardRepositoryImpl get() {
    // Whether repositories share one source depends on how the provider is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static RewardRepositoryImpl_Factory create(Provider<RewardDataSourceRetrofit> dataSourceProvider) {
    return new RewardRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Lets generated code build the repository from a source it already holds.
   */
  public static RewardRepositoryImpl newInstance(RewardDataSourceRetrofit dataSource) {
    return new RewardRepositoryImpl(dataSource);
  }
}
