/*
 * Builds the OkHttp Interceptor from a context and a HeaderBuilder, both fetched on each get().
 * This interceptor feeds ProvidesOkHttpClientFactory, so the chain runs from the HeaderBuilder to
 * the interceptor, then to the client, to Retrofit and on to BuzzBoosterApi.
 */
package com.zenvitec.booster.internal.library.network.di;

import android.content.Context;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import okhttp3.Interceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_Companion_ProvidesHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<HeaderBuilder> headerBuilderProvider;

  public NetworkModule_Companion_ProvidesHeaderInterceptorFactory(Provider<Context> contextProvider, Provider<HeaderBuilder> headerBuilderProvider) {
    this.contextProvider = contextProvider;
    this.headerBuilderProvider = headerBuilderProvider;
  }

  @Override
  public Interceptor get() {
    return providesHeaderInterceptor(contextProvider.get(), headerBuilderProvider.get());
  }

  public static NetworkModule_Companion_ProvidesHeaderInterceptorFactory create(Provider<Context> contextProvider, Provider<HeaderBuilder> headerBuilderProvider) {
    return new NetworkModule_Companion_ProvidesHeaderInterceptorFactory(contextProvider, headerBuilderProvider);
  }

  // A null interceptor from the module fails here with NullPointerException rather than reaching
  // the client.
  public static Interceptor providesHeaderInterceptor(Context context, HeaderBuilder headerBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesHeaderInterceptor(context, headerBuilder));
  }
}
