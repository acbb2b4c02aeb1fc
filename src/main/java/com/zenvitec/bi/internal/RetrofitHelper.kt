/*
 * Builds a Retrofit client for one base URL. Its OkHttp pipeline adds the given headers to every
 * outgoing request before passing the request on, and Gson converts the bodies.
 */
package com.zenvitec.bi.internal

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitHelper {
    /**
     * Each call creates a new OkHttpClient and Retrofit. The header interceptor is added first, so
     * the interceptor after it sees the headers.
     */
    fun getRetrofit(url: String, headerMap: Map<String, String>): Retrofit {
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(createHeaderInterceptor(headerMap))
            .addInterceptor(getPassThroughInterceptor())
            .build()

        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Forwards the request unchanged.
     */
    private fun getPassThroughInterceptor() = Interceptor { chain -> chain.proceed(chain.request()) }

    private fun createHeaderInterceptor(headerMap: Map<String, String>) =
        Interceptor { chain -> addHeaders(headerMap, chain) }

    private fun addHeaders(
        headerMap: Map<String, String>,
        chain: Interceptor.Chain
    ): Response {
        // addHeader appends rather than replaces, so a header that is already on the request keeps
        // its value and gains a second entry.
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        headerMap.entries.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        return chain.proceed(requestBuilder.build())
    }
}
