package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import mf.d0_2
import mf.w_2
import mf.z_2

import nf.a_2

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the HTTP client, Retrofit instance and API used to post events to Sentry, all scoped to
 * SentryScope so one set is shared per scope.
 */
@Module
internal abstract class SentryLightModule {
    companion object {
        @SentryScope
        @Provides
        fun providesSentryOkHttpClient(headerInterceptor: w_2): z_2 {
            // The auth header interceptor is added before a_2.a, so every request carries the
            // Sentry key.
            val builder = z_2.a_2()
                .a(headerInterceptor)
            builder.a(a_2.a)
            return builder.b()
        }

        @SentryScope
        @Provides
        fun providesRetrofit(
            gson: Gson,
            okHttpClient: z_2,
            sentryConfig: SentryConfig,
        ): Retrofit = Retrofit
            .Builder()
            .baseUrl("https://${sentryConfig.host}/api/${sentryConfig.projectId}/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        @SentryScope
        @Provides
        internal fun providesSentryAPI(retrofit: Retrofit): SentryAPI = retrofit.create(SentryAPI::class.java)

        @SentryScope
        @Provides
        fun providesGson(): Gson = GsonBuilder().setLenient().create()

        @SentryScope
        @Provides
        fun providesSentryHeaderInterceptor(sentryConfig: SentryConfig) =
            w_2 { chain ->
                addSentryAuthHeader(sentryConfig, chain)
            }

        private fun addSentryAuthHeader(
            sentryConfig: SentryConfig,
            chain: w_2.a_2
        ): d0_2 {
            // The request is rebuilt with the header added, since the original request object is
            // not changed in place.
            val newRequest = chain.request().i().also {
                it.a(
                    "X-Sentry-Auth",
                    "Sentry sentry_version=7,sentry_client=zenvitec/1.0,sentry_key=${sentryConfig.sentryKey}"
                )
            }.b()
            return chain.a(newRequest)
        }
    }
}
