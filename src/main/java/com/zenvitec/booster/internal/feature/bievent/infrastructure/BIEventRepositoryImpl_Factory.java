package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import ee.a_2;

import xc.b_2;

/**
 * Builds BIEventRepositoryImpl from remote and local sources. Each get() call returns a new
 * instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BIEventRepositoryImpl_Factory implements b_2<BIEventRepositoryImpl> {
  private final a_2<RemoteEventDataSource> remoteDataSourceProvider;

  private final a_2<LocalEventDataSource> localDataSourceProvider;

  public BIEventRepositoryImpl_Factory(a_2<RemoteEventDataSource> remoteDataSourceProvider,
      a_2<LocalEventDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public BIEventRepositoryImpl get() {
    // Arguments are passed in remote-then-local order, matching the constructor.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static BIEventRepositoryImpl_Factory create(
      a_2<RemoteEventDataSource> remoteDataSourceProvider,
      a_2<LocalEventDataSource> localDataSourceProvider) {
    return new BIEventRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static BIEventRepositoryImpl newInstance(RemoteEventDataSource remoteDataSource,
      LocalEventDataSource localDataSource) {
    return new BIEventRepositoryImpl(remoteDataSource, localDataSource);
  }
}
