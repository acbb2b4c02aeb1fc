/*
 * Wires the repository to the Retrofit event URL source for Dagger. create and the constructor
 * only store the provider, and no source is obtained until get runs.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.EventUrlDataSourceRetrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a repository over the event URL data source.
 */
public final class EventUrlRepositoryImpl_Factory implements Factory<EventUrlRepositoryImpl> {
  private final Provider<EventUrlDataSourceRetrofit> dataSourceProvider;

  public EventUrlRepositoryImpl_Factory(Provider<EventUrlDataSourceRetrofit> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EventUrlRepositoryImpl get() {
    // Whether each repository gets a new source or a shared one depends on how the provider is
    // scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static EventUrlRepositoryImpl_Factory create(Provider<EventUrlDataSourceRetrofit> dataSourceProvider) {
    return new EventUrlRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Lets generated code build the repository directly from a source it already holds.
   */
  public static EventUrlRepositoryImpl newInstance(EventUrlDataSourceRetrofit dataSource) {
    return new EventUrlRepositoryImpl(dataSource);
  }
}
