/*
 * Fetches the feed remote config from the server through a Retrofit API, for the unit ID injected
 * at construction. The response is converted into a record that carries that unit ID, the config
 * and its expiry. When the families policy use case reports a restriction, load returns an error
 * Single and no request is built. The request subscribes on the IO scheduler and delivers results
 * on the Android main thread.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import android.content.Context
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.data.network.FeedRemoteConfigApi
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

/**
 * An implementation of [FeedRemoteConfigReadOnlyDataSource] that obtains the feed remote config
 * from the server.
 */
class FeedRemoteConfigRemoteDataSource(
    private val context: Context,
    @UnitId private val unitId: String,
    private val retrofit: Retrofit,
    private val familiesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) : FeedRemoteConfigReadOnlyDataSource {

    override fun load(): Single<FeedRemoteConfigRecord> {
        // The policy is checked when load is called, not at subscription, so a Single obtained
        // earlier keeps that decision.
        if (familiesPolicyUseCase()) {
            return Single.error(
                Throwable("[GOOGLE_AGE_POLICY] FeedRemoteConfig is unavailable because families policy mode is enabled and the user is a child."),
            )
        }
        // A new API proxy is created from the Retrofit instance on every load call.
        return retrofit.create(FeedRemoteConfigApi::class.java)
            .requestConfig(unitId, buildParams(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // This flatMap over Single.just acts as a map. The unitId comes from this data
                // source, not from the response.
                Single.just(
                    FeedRemoteConfigRecord(
                        unitId = unitId,
                        config = it.config,
                        expiresAt = it.expiresAt,
                    ),
                )
            }
    }

    /**
     * The query parameters are built from the context and carry the SDK version key.
     */
    private fun buildParams(context: Context): Map<String, String> {
        return ParamsBuilder(context).apply {
            add(ParamsBuilder.Key.SdkVersion)
        }.compact().build()
    }

    companion object
}
