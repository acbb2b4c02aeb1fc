/*
 * Builds ExternalAuthAccountAuthorizationStateRepositoryImpl from a datasource supplied through a
 * Provider. get() resolves the datasource and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory implements Factory<ExternalAuthAccountAuthorizationStateRepositoryImpl> {
  private final Provider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider;

  public ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(
      Provider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider) {
    // Keeping the Provider defers resolving the datasource until get() is called.
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAccountAuthorizationStateRepositoryImpl get() {
    // Every call builds a new repository. Whether the datasource instance is shared depends on how
    // its Provider is bound.
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory create(
      Provider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider) {
    return new ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(datasourceProvider);
  }

  public static ExternalAuthAccountAuthorizationStateRepositoryImpl newInstance(
      ExternalAuthAccountAuthorizationStateDatasource datasource) {
    // Being static, newInstance lets code that already holds a datasource build the repository
    // without a Provider.
    return new ExternalAuthAccountAuthorizationStateRepositoryImpl(datasource);
  }
}
