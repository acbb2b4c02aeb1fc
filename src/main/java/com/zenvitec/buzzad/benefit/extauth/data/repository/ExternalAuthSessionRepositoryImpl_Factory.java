/*
 * Builds ExternalAuthSessionRepositoryImpl from an ExternalAuthSessionDatasource. get() resolves
 * the datasource through the stored Provider and hands it to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthSessionRepositoryImpl_Factory implements Factory<ExternalAuthSessionRepositoryImpl> {
  private final Provider<ExternalAuthSessionDatasource> datasourceProvider;

  public ExternalAuthSessionRepositoryImpl_Factory(
      Provider<ExternalAuthSessionDatasource> datasourceProvider) {
    // Holding the Provider defers resolving the datasource until get() runs.
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthSessionRepositoryImpl get() {
    // Nothing is cached, so each call yields a new repository instance.
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthSessionRepositoryImpl_Factory create(
      Provider<ExternalAuthSessionDatasource> datasourceProvider) {
    return new ExternalAuthSessionRepositoryImpl_Factory(datasourceProvider);
  }

  public static ExternalAuthSessionRepositoryImpl newInstance(
      ExternalAuthSessionDatasource datasource) {
    // Direct constructor call, usable without going through a Provider.
    return new ExternalAuthSessionRepositoryImpl(datasource);
  }
}
