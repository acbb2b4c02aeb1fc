/*
 * Builds ExternalAuthAdClickCountRepositoryImpl from an ExternalAuthAdClickCountDatasource. get()
 * resolves the datasource through its Provider and forwards it to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAdClickCountDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAdClickCountRepositoryImpl_Factory implements Factory<ExternalAuthAdClickCountRepositoryImpl> {
  private final Provider<ExternalAuthAdClickCountDatasource> datasourceProvider;

  public ExternalAuthAdClickCountRepositoryImpl_Factory(
      Provider<ExternalAuthAdClickCountDatasource> datasourceProvider) {
    // The Provider is kept so the datasource is resolved only when a repository is requested.
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAdClickCountRepositoryImpl get() {
    // Each get() resolves the datasource again and constructs a separate repository.
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthAdClickCountRepositoryImpl_Factory create(
      Provider<ExternalAuthAdClickCountDatasource> datasourceProvider) {
    return new ExternalAuthAdClickCountRepositoryImpl_Factory(datasourceProvider);
  }

  public static ExternalAuthAdClickCountRepositoryImpl newInstance(
      ExternalAuthAdClickCountDatasource datasource) {
    // Static constructor path that skips the Provider when a datasource is already available.
    return new ExternalAuthAdClickCountRepositoryImpl(datasource);
  }
}
