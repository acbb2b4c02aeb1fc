/*
 * Dagger factory that builds a PriorityContentDataSourceRetrofit around a PriorityContentApi. The
 * api provider is held, not resolved, until get runs, and create and the constructor differ only
 * in being static.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.PriorityContentApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PriorityContentDataSourceRetrofit_Factory implements Factory<PriorityContentDataSourceRetrofit> {
  private final Provider<PriorityContentApi> apiProvider;

  public PriorityContentDataSourceRetrofit_Factory(Provider<PriorityContentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PriorityContentDataSourceRetrofit get() {
    // Resolves the api on each call, so each result is a new data source wrapping whatever the
    // provider returns.
    return newInstance(apiProvider.get());
  }

  public static PriorityContentDataSourceRetrofit_Factory create(
      Provider<PriorityContentApi> apiProvider) {
    return new PriorityContentDataSourceRetrofit_Factory(apiProvider);
  }

  public static PriorityContentDataSourceRetrofit newInstance(PriorityContentApi api) {
    return new PriorityContentDataSourceRetrofit(api);
  }
}
