/*
 * Wraps a DataStore provider: get pulls one store and builds a VersionContext over it, which reads
 * the stored code at once. create and newInstance are static routes to the same two constructors.
 */
package com.zenvitec.buzzad.benefit.core;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a version context over the data store.
 */
public final class VersionContext_Factory implements Factory<VersionContext> {
  private final Provider<DataStore> dataStoreProvider;

  public VersionContext_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public VersionContext get() {
    return newInstance(dataStoreProvider.get());
  }

  public static VersionContext_Factory create(Provider<DataStore> dataStoreProvider) {
    return new VersionContext_Factory(dataStoreProvider);
  }

  public static VersionContext newInstance(DataStore dataStore) {
    return new VersionContext(dataStore);
  }
}
