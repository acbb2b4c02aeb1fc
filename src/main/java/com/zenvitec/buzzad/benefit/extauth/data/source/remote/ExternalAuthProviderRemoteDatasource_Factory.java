/*
 * Supplies ExternalAuthProviderRemoteDatasource objects to Dagger. The ExternalAuthServiceApi
 * provider is held until get(), which resolves it and hands the API to newInstance().
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthProviderRemoteDatasource_Factory implements Factory<ExternalAuthProviderRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthProviderRemoteDatasource_Factory(
      Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthProviderRemoteDatasource get() {
    // Returns a new instance each time and calls apiProvider.get() again on every call.
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthProviderRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthProviderRemoteDatasource_Factory(apiProvider);
  }

  public static ExternalAuthProviderRemoteDatasource newInstance(ExternalAuthServiceApi api) {
    return new ExternalAuthProviderRemoteDatasource(api);
  }
}
