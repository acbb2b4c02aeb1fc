/*
 * Decides whether a change of advertising id should be reported. It asks AdsLoader whether the ifa
 * was modified for a feed ad request, then overrides that answer using an id stored earlier in
 * SharedPreferences. storeAdId writes that id under one key. trackAdIdChange reads it inside map,
 * so the stored value is read when the Single emits, not when the method is called.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.adid

import android.content.SharedPreferences
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedAdTypeUseCase
import io.reactivex.Single

class AdIdChangeTrackService(
    private val feedConfig: FeedConfig,
    private val sharedPreferences: SharedPreferences,
) {

    fun trackAdIdChange(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        adId: String?,
    ): Single<Boolean> {
        val adRequestConfig = AdRequestConfig.Builder()
            .count(200)
            .supportedTypes(FeedAdTypeUseCase().getFeedAdTypes(feedConfig))
            .refresh(refresh)
            .revenueTypes(revenueTypes)
            .categories(categories)
            .cpsCategories(cpsCategories)
            .build()

        val adsLoader = AdsLoader(feedConfig.unitId)

        return adsLoader.loadIsModifiedIfa(adRequestConfig).map {
            val previousAdId = getPreviousAdId()
            // If the stored id is "a" and adId is "a", the result is false whatever the loader
            // says; if adId is "b", the loader's value passes through.
            when {
                previousAdId == null -> {
                    // No stored ad id yet: rely on the loader's result
                    it
                }
                // A null adId with a stored id falls to the else branch, because the null check
                // above applies only to the stored value.
                previousAdId == adId -> {
                    false
                }
                else -> {
                    it
                }
            }
        }
    }

    private fun getPreviousAdId(): String? =
        sharedPreferences.getString(PREVIOUS_AD_ID_KEY, null)

    fun storeAdId(adId: String?) {
        // apply() writes asynchronously, and putString with null removes the key, so later checks
        // fall back to the loader's result.
        sharedPreferences.edit().putString(PREVIOUS_AD_ID_KEY, adId).apply()
    }

    companion object {
        private const val PREVIOUS_AD_ID_KEY = "buzzad_benefit_previous_ad_id_key"
    }
}
