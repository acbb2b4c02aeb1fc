/*
 * Creates ExternalAuthProviderLocalDatasource objects from a DataStore supplied through a
 * Provider. create() only wraps the provider, so nothing is looked up until get() runs.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthProviderLocalDatasource_Factory implements Factory<ExternalAuthProviderLocalDatasource> {
  private final Provider<DataStore> dataStoreProvider;

  public ExternalAuthProviderLocalDatasource_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExternalAuthProviderLocalDatasource get() {
    // Each call yields a fresh datasource and queries the provider again, so repeated get() calls
    // never return the same object.
    return newInstance(dataStoreProvider.get());
  }

  public static ExternalAuthProviderLocalDatasource_Factory create(
      Provider<DataStore> dataStoreProvider) {
    return new ExternalAuthProviderLocalDatasource_Factory(dataStoreProvider);
  }

  public static ExternalAuthProviderLocalDatasource newInstance(DataStore dataStore) {
    return new ExternalAuthProviderLocalDatasource(dataStore);
  }
}
