/*
 * Wires the error reporter's HTTP stack from one SentryConfig. builder() collects the config and
 * build() checks that it was set. The component then chains Gson, a header interceptor made from
 * the config, an OkHttpClient around that interceptor, Retrofit built from those and the config,
 * and finally SentryAPI. DoubleCheck makes each link be built on first request and then reused.
 * inject() is the only consumer; it sets SentryLight's sentryAPI field.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.google.gson.Gson;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the error reporter's graph; every binding is scoped, so one component holds one API.
 */
public final class DaggerSentryLightComponent {
  private DaggerSentryLightComponent() {
  }

  public static SentryLightComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SentryLightComponent.Builder {
    private SentryConfig sentryConfig;

    @Override
    public Builder setSentryConfig(SentryConfig sentryConfig) {
      // checkNotNull rejects a null config at once, and build() throws IllegalStateException if
      // setSentryConfig was never called.
      this.sentryConfig = Preconditions.checkNotNull(sentryConfig);
      return this;
    }

    @Override
    public SentryLightComponent build() {
      Preconditions.checkBuilderRequirement(sentryConfig, SentryConfig.class);
      return new SentryLightComponentImpl(sentryConfig);
    }
  }

  private static final class SentryLightComponentImpl implements SentryLightComponent {
    private final Provider<SentryAPI> providesSentryAPIProvider;

    private SentryLightComponentImpl(final SentryConfig sentryConfig) {
      // The constructor creates nothing itself; each lambda runs on the first get() of its
      // provider, so asking for SentryAPI pulls the whole chain into being, down to Gson.
      final Provider<Gson> gsonProvider = DoubleCheck.provider((Provider<Gson>) () -> SentryLightModule.Companion.providesGson());
      final Provider<Interceptor> interceptorProvider = DoubleCheck.provider((Provider<Interceptor>) () -> SentryLightModule.Companion.providesSentryHeaderInterceptor(sentryConfig));
      final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider((Provider<OkHttpClient>) () -> SentryLightModule.Companion.providesSentryOkHttpClient(interceptorProvider.get()));
      final Provider<Retrofit> retrofitProvider = DoubleCheck.provider((Provider<Retrofit>) () -> SentryLightModule.Companion.providesRetrofit(gsonProvider.get(), okHttpClientProvider.get(), sentryConfig));
      this.providesSentryAPIProvider = DoubleCheck.provider((Provider<SentryAPI>) () -> SentryLightModule.Companion.providesSentryAPI$ezmobile(retrofitProvider.get()));
    }

    @Override
    public void inject(SentryLight sentryLight) {
      sentryLight.sentryAPI = providesSentryAPIProvider.get();
    }
  }
}
