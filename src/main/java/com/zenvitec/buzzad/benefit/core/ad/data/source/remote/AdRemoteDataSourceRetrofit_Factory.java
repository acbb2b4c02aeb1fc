/*
 * Lets Dagger build the remote ad source from a Context, an app id string and a Retrofit instance,
 * reading each from its provider only when get runs.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import android.content.Context;
import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a data source; the component scopes it so its cursors are shared.
 */
public final class AdRemoteDataSourceRetrofit_Factory implements Factory<AdRemoteDataSourceRetrofit> {
  private final Provider<Context> contextProvider;

  private final Provider<String> appIdProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AdRemoteDataSourceRetrofit_Factory(Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdRemoteDataSourceRetrofit get() {
    // Every call constructs a fresh source with its own empty cursor map, so paging state lasts
    // only as long as one instance is reused.
    return newInstance(contextProvider.get(), appIdProvider.get(), retrofitProvider.get());
  }

  /**
   * create stores the providers without calling them.
   */
  public static AdRemoteDataSourceRetrofit_Factory create(Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<Retrofit> retrofitProvider) {
    return new AdRemoteDataSourceRetrofit_Factory(contextProvider, appIdProvider, retrofitProvider);
  }

  /**
   * The argument order, context then appId then retrofit, matches the Kotlin constructor.
   */
  public static AdRemoteDataSourceRetrofit newInstance(Context context, String appId, Retrofit retrofit) {
    return new AdRemoteDataSourceRetrofit(context, appId, retrofit);
  }
}
