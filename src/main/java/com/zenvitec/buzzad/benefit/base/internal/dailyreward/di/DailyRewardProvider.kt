/*
 * Builds a daily-reward repository for one unit id by joining a Retrofit-backed remote source with
 * a local source that uses the application context. getDailyRewardRepository delegates to
 * createRepository, which makes a new OkHttp client, Gson instance and Retrofit instance on every
 * call. Nothing is cached in this object.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.DailyRewardRepositoryImpl
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.LocalDailyRewardDataSource
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.local.LocalDailyRewardDataSourceImpl
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote.DailyRewardApi
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote.RemoteDailyRewardDataSourceRetrofit
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.google.gson.GsonBuilder
import network.HttpClientOption
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object DailyRewardProvider {

  private fun createLocalDataSource(): LocalDailyRewardDataSource {
    // The context is read from BuzzAdBenefitBase's core each time a repository is built, not when
    // the object is first loaded.
    val applicationContext: Context = BuzzAdBenefitBase.getInstance().core.applicationContext
    return LocalDailyRewardDataSourceImpl(applicationContext)
  }

  private fun createRepository(unitId: String): DailyRewardRepository {
    // The base URL comes from the server settings for the BOOSTER_API domain, with "/" as the
    // path.
    val url = ServerUrlSettings.get(ServerDomain.BOOSTER_API, "/").url
    val okHttpClient = OkHttpClient.Builder()
      .apply {
        addInterceptor(HttpClientOption.DEFAULT)
      }
      .build()

    // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names, rather
    // than failing.
    val gson = GsonBuilder()
      .setLenient()
      .create()

    val retrofit = Retrofit.Builder()
      .baseUrl(url)
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()

    val dailyRewardApi = retrofit.create(DailyRewardApi::class.java)
    // The unit id is bound to the remote source here, so a repository serves only the unit it was
    // created for.
    val remoteDataSource = RemoteDailyRewardDataSourceRetrofit(unitId, dailyRewardApi)

    val localDataSource = createLocalDataSource()

    return DailyRewardRepositoryImpl(localDataSource, remoteDataSource)
  }

  /**
   * Each call returns a separate repository with its own network stack, so callers should keep the
   * instance they get.
   */
  fun getDailyRewardRepository(unitId: String): DailyRewardRepository {
    return createRepository(unitId)
  }
}
