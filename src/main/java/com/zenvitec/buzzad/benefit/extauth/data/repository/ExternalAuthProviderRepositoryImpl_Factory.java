/*
 * Builds ExternalAuthProviderRepositoryImpl from two datasources of the same
 * ExternalAuthProviderDatasource type. Each datasource is resolved from its own Provider on every
 * get() and passed positionally to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthProviderRepositoryImpl_Factory implements Factory<ExternalAuthProviderRepositoryImpl> {
  /**
   * Both fields share one type, so only parameter position tells them apart. Swapping the
   * arguments in create or the constructor still compiles but hands the repository its datasources
   * reversed.
   */
  private final Provider<ExternalAuthProviderDatasource> firstDatasourceProvider;

  private final Provider<ExternalAuthProviderDatasource> secondDatasourceProvider;

  public ExternalAuthProviderRepositoryImpl_Factory(
      Provider<ExternalAuthProviderDatasource> firstDatasourceProvider,
      Provider<ExternalAuthProviderDatasource> secondDatasourceProvider) {
    this.firstDatasourceProvider = firstDatasourceProvider;
    this.secondDatasourceProvider = secondDatasourceProvider;
  }

  @Override
  public ExternalAuthProviderRepositoryImpl get() {
    // The first provider is resolved before the second, because Java evaluates arguments left to
    // right. A new repository is built on every call.
    return newInstance(firstDatasourceProvider.get(), secondDatasourceProvider.get());
  }

  public static ExternalAuthProviderRepositoryImpl_Factory create(
      Provider<ExternalAuthProviderDatasource> firstDatasourceProvider,
      Provider<ExternalAuthProviderDatasource> secondDatasourceProvider) {
    return new ExternalAuthProviderRepositoryImpl_Factory(firstDatasourceProvider, secondDatasourceProvider);
  }

  public static ExternalAuthProviderRepositoryImpl newInstance(
      ExternalAuthProviderDatasource firstDatasource,
      ExternalAuthProviderDatasource secondDatasource) {
    // The argument order here must match the repository constructor's first and second parameters.
    return new ExternalAuthProviderRepositoryImpl(firstDatasource, secondDatasource);
  }
}
