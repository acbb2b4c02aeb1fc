/*
 * Builds BIEventRepositoryImpl by calling its constructor directly with a remote and a local event
 * data source. Unlike the module factory that returns EventRepository, this one returns the
 * concrete class. Each get() reads both providers again and holds nothing between calls.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BIEventRepositoryImpl_Factory implements Factory<BIEventRepositoryImpl> {
  private final Provider<RemoteEventDataSource> remoteDataSourceProvider;

  private final Provider<LocalEventDataSource> localDataSourceProvider;

  public BIEventRepositoryImpl_Factory(Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public BIEventRepositoryImpl get() {
    // Remote is fetched before local, matching the constructor's parameter order.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static BIEventRepositoryImpl_Factory create(
      Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider) {
    return new BIEventRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  // Static path for callers that already hold both data sources; it calls the constructor with no
  // null check.
  public static BIEventRepositoryImpl newInstance(RemoteEventDataSource remoteDataSource,
      LocalEventDataSource localDataSource) {
    return new BIEventRepositoryImpl(remoteDataSource, localDataSource);
  }
}
