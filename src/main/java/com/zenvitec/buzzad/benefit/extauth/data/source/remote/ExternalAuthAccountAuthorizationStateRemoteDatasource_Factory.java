/*
 * Produces ExternalAuthAccountAuthorizationStateRemoteDatasource objects for Dagger from a
 * provider of ExternalAuthServiceApi. get() fetches the API from the provider and passes it to
 * newInstance(), which calls the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory implements Factory<ExternalAuthAccountAuthorizationStateRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(
      Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthAccountAuthorizationStateRemoteDatasource get() {
    // A new datasource is built per call; whether they share one API object is decided by the
    // provider.
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(apiProvider);
  }

  public static ExternalAuthAccountAuthorizationStateRemoteDatasource newInstance(
      ExternalAuthServiceApi api) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource(api);
  }
}
