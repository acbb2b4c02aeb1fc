/*
 * Dagger module that builds the network stack for sending events to Sentry, with every provider
 * under SentryScope. The header interceptor reads the key from SentryConfig and feeds the
 * OkHttpClient. That client and the lenient Gson go into Retrofit, whose base URL comes from the
 * same config's host and projectId. Retrofit then creates the SentryAPI, so calls on it return
 * RxJava2 types and carry the auth header.
 */
package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import okhttp3.logging.HttpLoggingInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal abstract class SentryLightModule {
    companion object {
        @SentryScope
        @Provides
        fun providesSentryOkHttpClient(headerInterceptor: Interceptor): OkHttpClient {
            // The auth header interceptor is added before the logging interceptor, so every request carries the
            // Sentry key.
            val builder = OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
            // Built with no level set, so it logs at the library's default level.
            builder.addInterceptor(HttpLoggingInterceptor())
            return builder.build()
        }

        @SentryScope
        @Provides
        fun providesRetrofit(
            gson: Gson,
            okHttpClient: OkHttpClient,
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

        /**
         * Lenient parsing lets this converter accept slightly malformed JSON in responses.
         */
        @SentryScope
        @Provides
        fun providesGson(): Gson = GsonBuilder().setLenient().create()

        /**
         * The returned interceptor captures sentryConfig, so each request reads the key from the
         * config object this scope was built with.
         */
        @SentryScope
        @Provides
        fun providesSentryHeaderInterceptor(sentryConfig: SentryConfig) =
            Interceptor { chain ->
                addSentryAuthHeader(sentryConfig, chain)
            }

        private fun addSentryAuthHeader(
            sentryConfig: SentryConfig,
            chain: Interceptor.Chain
        ): Response {
            // newBuilder copies the request, and addHeader appends, so a header of the same name
            // already present is kept alongside this one.
            val newRequest = chain.request().newBuilder().also {
                it.addHeader(
                    "X-Sentry-Auth",
                    "Sentry sentry_version=7,sentry_client=zenvitec/1.0,sentry_key=${sentryConfig.sentryKey}"
                )
            }.build()
            // The rewritten request, not the original, is passed on down the chain.
            return chain.proceed(newRequest)
        }
    }
}
