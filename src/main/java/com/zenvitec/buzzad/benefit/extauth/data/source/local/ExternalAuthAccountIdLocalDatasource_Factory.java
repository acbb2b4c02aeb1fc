/*
 * Builds ExternalAuthAccountIdLocalDatasource instances for Dagger from a DataStore provider:
 * create() stores the provider, and each get() asks it for a DataStore and passes that to
 * newInstance().
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountIdLocalDatasource_Factory implements Factory<ExternalAuthAccountIdLocalDatasource> {
  private final Provider<DataStore> dataStoreProvider;

  public ExternalAuthAccountIdLocalDatasource_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExternalAuthAccountIdLocalDatasource get() {
    // A new datasource is constructed on every call; whether the DataStore is shared between them
    // depends on what the provider returns.
    return newInstance(dataStoreProvider.get());
  }

  public static ExternalAuthAccountIdLocalDatasource_Factory create(
      Provider<DataStore> dataStoreProvider) {
    return new ExternalAuthAccountIdLocalDatasource_Factory(dataStoreProvider);
  }

  public static ExternalAuthAccountIdLocalDatasource newInstance(DataStore dataStore) {
    return new ExternalAuthAccountIdLocalDatasource(dataStore);
  }
}
