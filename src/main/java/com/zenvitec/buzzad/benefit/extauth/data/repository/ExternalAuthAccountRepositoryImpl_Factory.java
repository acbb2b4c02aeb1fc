/*
 * Builds ExternalAuthAccountRepositoryImpl from an ExternalAuthAccountDatasource. get() resolves
 * the datasource through the Provider and passes it to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountRepositoryImpl_Factory implements Factory<ExternalAuthAccountRepositoryImpl> {
  private final Provider<ExternalAuthAccountDatasource> datasourceProvider;

  public ExternalAuthAccountRepositoryImpl_Factory(
      Provider<ExternalAuthAccountDatasource> datasourceProvider) {
    // Storing the Provider rather than the datasource defers its resolution to get().
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAccountRepositoryImpl get() {
    // A new repository is created on every call, because this factory holds none.
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthAccountRepositoryImpl_Factory create(
      Provider<ExternalAuthAccountDatasource> datasourceProvider) {
    return new ExternalAuthAccountRepositoryImpl_Factory(datasourceProvider);
  }

  public static ExternalAuthAccountRepositoryImpl newInstance(
      ExternalAuthAccountDatasource datasource) {
    // Directly wraps the constructor for callers that already hold a datasource.
    return new ExternalAuthAccountRepositoryImpl(datasource);
  }
}
