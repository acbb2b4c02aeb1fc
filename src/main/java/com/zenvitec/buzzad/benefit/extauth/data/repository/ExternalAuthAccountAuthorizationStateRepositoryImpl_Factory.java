package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource;

import ee.a_2;

import xc.b_2;

/**
 * Factory for the authorization-state repository; the datasource is resolved again on every get(),
 * so each repository gets whatever the provider returns.
 */
public final class ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory implements b_2<ExternalAuthAccountAuthorizationStateRepositoryImpl> {
  private final a_2<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider;

  public ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(
      a_2<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAccountAuthorizationStateRepositoryImpl get() {
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory create(
      a_2<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider) {
    return new ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(datasourceProvider);
  }

  /**
   * Static builder that takes a resolved datasource and creates a new repository on each call.
   */
  public static ExternalAuthAccountAuthorizationStateRepositoryImpl newInstance(
      ExternalAuthAccountAuthorizationStateDatasource datasource) {
    return new ExternalAuthAccountAuthorizationStateRepositoryImpl(datasource);
  }
}
