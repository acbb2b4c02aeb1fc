/*
 * Builds the networking objects for dependency injection: a lenient Gson, an OkHttp client whose
 * first interceptor adds headers to each request, and a Retrofit instance that combines both with
 * the base URL to create the BuzzBoosterApi. Header values come from a HeaderBuilder that holds
 * the unit id and the AuthorizationTokenManager. The interceptor calls getHeaders on every
 * request, so headers such as the token reflect the state at send time rather than at build time.
 */
package com.zenvitec.booster.internal.library.network.di

import android.content.Context
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.HeaderBuilder
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class NetworkModule {

    companion object {

        @BuzzBoosterScope
        fun providesGson(): Gson {
            // setLenient lets Gson parse loosely formed JSON that strict parsing would reject.
            return GsonBuilder()
                .setLenient()
                .create()
        }

        @BuzzBoosterScope
        fun providesOkHttpClient(headerInterceptor: Interceptor): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)

            // Added after the header interceptor, so it sees requests that already carry the added
            // headers.
            builder.addInterceptor(HttpLoggingInterceptor())

            return builder.build()
        }

        @BuzzBoosterScope
        fun providesRetrofit(gson: Gson, okHttpClient: OkHttpClient, @BaseUrl baseUrl: String): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        private fun addHeaders(headerBuilder: HeaderBuilder, context: Context, chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // addHeader appends rather than replaces, so a header that is already on the request
            // ends up with two values.
            headerBuilder.getHeaders(context).forEach {
                builder.addHeader(it.key, it.value)
            }
            return chain.proceed(builder.build())
        }

        @BuzzBoosterScope
        fun provideHeaderBuilder(@UnitId unitId: String?,
                                 authorizationTokenManager: AuthorizationTokenManager
        ): HeaderBuilder {
            return HeaderBuilder("4.13.3", 41315, unitId, authorizationTokenManager)
        }

        @BuzzBoosterScope
        internal fun providesBuzzBoosterApi(retrofit: Retrofit): BuzzBoosterApi {
            return retrofit.create(BuzzBoosterApi::class.java)
        }

        @BuzzBoosterScope
        fun providesHeaderInterceptor(context: Context, headerBuilder: HeaderBuilder): Interceptor {
            // Each request passes through this lambda, which copies the request with the extra
            // headers before it proceeds down the chain.
            return Interceptor { chain -> addHeaders(headerBuilder, context, chain) }
        }
    }
}
