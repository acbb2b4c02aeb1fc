package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountDatasource;

import ee.a_2;

import xc.b_2;

/**
 * Factory for the account repository; each get() resolves the datasource and builds a new
 * repository.
 */
public final class ExternalAuthAccountRepositoryImpl_Factory implements b_2<ExternalAuthAccountRepositoryImpl> {
  private final a_2<ExternalAuthAccountDatasource> datasourceProvider;

  public ExternalAuthAccountRepositoryImpl_Factory(
      a_2<ExternalAuthAccountDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAccountRepositoryImpl get() {
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthAccountRepositoryImpl_Factory create(
      a_2<ExternalAuthAccountDatasource> datasourceProvider) {
    return new ExternalAuthAccountRepositoryImpl_Factory(datasourceProvider);
  }

  /**
   * Static builder that skips the provider when a datasource is already available.
   */
  public static ExternalAuthAccountRepositoryImpl newInstance(
      ExternalAuthAccountDatasource datasource) {
    return new ExternalAuthAccountRepositoryImpl(datasource);
  }
}
