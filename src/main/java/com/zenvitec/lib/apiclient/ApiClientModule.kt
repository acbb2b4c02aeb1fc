/*
 * Dagger module that turns the graph's Retrofit into SessionServiceApi and UnitServiceApi; it is
 * unscoped, so every injection calls create again.
 */
package com.zenvitec.lib.apiclient

import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi
import com.zenvitec.lib.apiclient.feature.unit.UnitServiceApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The SDK's server interfaces, made from the component's Retrofit (its base URL and headers).
 */
@Module
class ApiClientModule {
    /**
     * Relative endpoint paths resolve against the Retrofit's base URL.
     */
    @Provides
    fun provideSessionServiceApi(retrofit: Retrofit): SessionServiceApi =
        retrofit.create(SessionServiceApi::class.java)

    @Provides
    fun provideUnitServiceApi(retrofit: Retrofit): UnitServiceApi =
        retrofit.create(UnitServiceApi::class.java)
}
