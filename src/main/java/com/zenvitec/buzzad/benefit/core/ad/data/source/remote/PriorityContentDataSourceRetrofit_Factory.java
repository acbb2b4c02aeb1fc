package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.PriorityContentApi;

import ee.a_2;

import xc.b_2;

/**
 * Each get call builds a new data source around whatever API instance the provider returns.
 */
public final class PriorityContentDataSourceRetrofit_Factory implements b_2<PriorityContentDataSourceRetrofit> {
  private final a_2<PriorityContentApi> apiProvider;

  public PriorityContentDataSourceRetrofit_Factory(a_2<PriorityContentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PriorityContentDataSourceRetrofit get() {
    return newInstance(apiProvider.get());
  }

  public static PriorityContentDataSourceRetrofit_Factory create(
      a_2<PriorityContentApi> apiProvider) {
    return new PriorityContentDataSourceRetrofit_Factory(apiProvider);
  }

  public static PriorityContentDataSourceRetrofit newInstance(PriorityContentApi api) {
    return new PriorityContentDataSourceRetrofit(api);
  }
}
