/*
 * Builds FeedRemoteConfigCacheDataSource objects for Dagger, handing each new instance the
 * DataStore obtained from the injected provider.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedRemoteConfigCacheDataSource_Factory implements Factory<FeedRemoteConfigCacheDataSource> {
  private final Provider<DataStore> dataStoreProvider;

  public FeedRemoteConfigCacheDataSource_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FeedRemoteConfigCacheDataSource get() {
    // Each call asks the provider for a DataStore and builds a fresh data source; whether that
    // DataStore is shared depends on how the provider is bound.
    return newInstance(dataStoreProvider.get());
  }

  public static FeedRemoteConfigCacheDataSource_Factory create(
      Provider<DataStore> dataStoreProvider) {
    return new FeedRemoteConfigCacheDataSource_Factory(dataStoreProvider);
  }

  public static FeedRemoteConfigCacheDataSource newInstance(DataStore dataStore) {
    return new FeedRemoteConfigCacheDataSource(dataStore);
  }
}
