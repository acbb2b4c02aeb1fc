/*
 * Supplies the OkHttpClient that NetworkModule.Companion builds around the header interceptor.
 * That client then goes into Retrofit.
 */
package com.zenvitec.booster.internal.library.network.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  // Reading this provider at get() time rather than at construction lets the graph create the
  // factory before any interceptor exists.
  private final Provider<Interceptor> headerInterceptorProvider;

  public NetworkModule_Companion_ProvidesOkHttpClientFactory(Provider<Interceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(headerInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidesOkHttpClientFactory create(Provider<Interceptor> headerInterceptorProvider) {
    return new NetworkModule_Companion_ProvidesOkHttpClientFactory(headerInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(Interceptor headerInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesOkHttpClient(headerInterceptor));
  }
}
