/*
 * Supplies ExternalProfileDataSourceRetrofit objects, taking the ExternalProfileServiceApi from
 * the stored Provider each time get() runs.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalProfileDataSourceRetrofit_Factory implements Factory<ExternalProfileDataSourceRetrofit> {
  private final Provider<ExternalProfileServiceApi> externalProfileServiceApiProvider;

  public ExternalProfileDataSourceRetrofit_Factory(
      Provider<ExternalProfileServiceApi> externalProfileServiceApiProvider) {
    this.externalProfileServiceApiProvider = externalProfileServiceApiProvider;
  }

  @Override
  public ExternalProfileDataSourceRetrofit get() {
    // Builds a new datasource on every call. Whether the service API inside it is shared depends
    // only on what the Provider returns.
    return newInstance(externalProfileServiceApiProvider.get());
  }

  public static ExternalProfileDataSourceRetrofit_Factory create(
      Provider<ExternalProfileServiceApi> externalProfileServiceApiProvider) {
    return new ExternalProfileDataSourceRetrofit_Factory(externalProfileServiceApiProvider);
  }

  /**
   * Static path for when a service API is already in hand, building the datasource directly
   * without touching any Provider.
   */
  public static ExternalProfileDataSourceRetrofit newInstance(
      ExternalProfileServiceApi externalProfileServiceApi) {
    return new ExternalProfileDataSourceRetrofit(externalProfileServiceApi);
  }
}
