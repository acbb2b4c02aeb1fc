/*
 * Builds ExternalAuthAccountRemoteDatasource instances around an ExternalAuthServiceApi obtained
 * from a Provider. create() stores the provider, and get() resolves it and constructs the
 * datasource through newInstance().
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountRemoteDatasource_Factory implements Factory<ExternalAuthAccountRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthAccountRemoteDatasource_Factory(Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthAccountRemoteDatasource get() {
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthAccountRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthAccountRemoteDatasource_Factory(apiProvider);
  }

  /**
   * Accepts the API directly, so the datasource can be built without a provider.
   */
  public static ExternalAuthAccountRemoteDatasource newInstance(ExternalAuthServiceApi api) {
    return new ExternalAuthAccountRemoteDatasource(api);
  }
}
