package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource;

import ee.a_2;

import xc.b_2;

/**
 * Both providers supply the same datasource type, so they are told apart only by their argument
 * position.
 */
public final class ExternalAuthProviderRepositoryImpl_Factory implements b_2<ExternalAuthProviderRepositoryImpl> {
  private final a_2<ExternalAuthProviderDatasource> firstDatasourceProvider;

  private final a_2<ExternalAuthProviderDatasource> secondDatasourceProvider;

  public ExternalAuthProviderRepositoryImpl_Factory(
      a_2<ExternalAuthProviderDatasource> firstDatasourceProvider,
      a_2<ExternalAuthProviderDatasource> secondDatasourceProvider) {
    this.firstDatasourceProvider = firstDatasourceProvider;
    this.secondDatasourceProvider = secondDatasourceProvider;
  }

  @Override
  public ExternalAuthProviderRepositoryImpl get() {
    // Order matters: the first provider feeds the first constructor argument, and swapping them
    // would swap the datasources.
    return newInstance(firstDatasourceProvider.get(), secondDatasourceProvider.get());
  }

  public static ExternalAuthProviderRepositoryImpl_Factory create(
      a_2<ExternalAuthProviderDatasource> firstDatasourceProvider,
      a_2<ExternalAuthProviderDatasource> secondDatasourceProvider) {
    return new ExternalAuthProviderRepositoryImpl_Factory(firstDatasourceProvider, secondDatasourceProvider);
  }

  public static ExternalAuthProviderRepositoryImpl newInstance(
      ExternalAuthProviderDatasource firstDatasource,
      ExternalAuthProviderDatasource secondDatasource) {
    return new ExternalAuthProviderRepositoryImpl(firstDatasource, secondDatasource);
  }
}
