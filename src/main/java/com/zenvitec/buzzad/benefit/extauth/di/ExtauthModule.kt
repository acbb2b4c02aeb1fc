/*
 * Supplies the external auth feature's objects. Its service API runs on a separate Retrofit aimed
 * at the AUTH server. That Retrofit's interceptor carries the login session between the session
 * use cases and every request, so those use cases must exist before the API is built. The data
 * store, the bus and the point info use case come from fixed or global sources.
 */
package com.zenvitec.buzzad.benefit.extauth.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.rxbus.RxBus
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ExtauthModule {
    /**
     * The same header name is used both to send the kept session and to read a new one from
     * responses.
     */
    private const val SESSION_HEADER = "X-Extauth-Session"

    /**
     * Always opens the same preference name, so every store it returns works on the same stored
     * values.
     */
    fun provideExternalAuthDataStore(context: Context): DataStore =
        PreferenceStore(context, "com.zenvitec.buzzad.benefit.extauth")

    /**
     * Sends the kept login session with each request, keeps the one a response hands back, and
     * drops it when the server no longer accepts it.
     */
    fun provideExternalAuthServiceApi(
        resetUseCase: ResetExternalAuthSessionUseCase,
        cacheUseCase: CacheExternalAuthSessionUseCase,
        loadUseCase: LoadExternalAuthSessionUseCase,
    ): ExternalAuthServiceApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // While no session is kept, the request goes out without the header.
            loadUseCase.execute()?.let { request.header(SESSION_HEADER, it) }
            val response = chain.proceed(request.build())
            // Any response that carries the header replaces the kept session, error responses
            // included.
            response.header(SESSION_HEADER)?.let { cacheUseCase.execute(it) }
            // This runs after caching, so a 401 that also carries a session header ends with the
            // session cleared.
            if (response.code == 401) resetUseCase.execute()
            response
        }.build()
        return Retrofit.Builder()
            .baseUrl(ServerUrlSettings.get(ServerDomain.AUTH).url.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ExternalAuthServiceApi::class.java)
    }

    /**
     * RxBus is a single object, so everything that receives it shares the same bus.
     */
    fun provideRxBus(): RxBus = RxBus

    /**
     * Read from the running SDK's core at call time.
     */
    fun provideSetPointInfoUseCase(): SetPointInfoUsecase =
        BuzzAdBenefitBase.getInstance().core.setPointInfoUsecase
}
