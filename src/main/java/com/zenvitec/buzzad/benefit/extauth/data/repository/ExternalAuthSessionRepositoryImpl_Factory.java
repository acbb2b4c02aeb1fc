package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource;

import ee.a_2;

import xc.b_2;

/**
 * Factory for the session repository; the datasource is resolved on each get(), so whether it is
 * shared depends on the provider.
 */
public final class ExternalAuthSessionRepositoryImpl_Factory implements b_2<ExternalAuthSessionRepositoryImpl> {
  private final a_2<ExternalAuthSessionDatasource> datasourceProvider;

  public ExternalAuthSessionRepositoryImpl_Factory(
      a_2<ExternalAuthSessionDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthSessionRepositoryImpl get() {
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthSessionRepositoryImpl_Factory create(
      a_2<ExternalAuthSessionDatasource> datasourceProvider) {
    return new ExternalAuthSessionRepositoryImpl_Factory(datasourceProvider);
  }

  /**
   * Static builder; every call creates a separate repository around the given datasource.
   */
  public static ExternalAuthSessionRepositoryImpl newInstance(
      ExternalAuthSessionDatasource datasource) {
    return new ExternalAuthSessionRepositoryImpl(datasource);
  }
}
