/*
 * Keeps the banner placement ID in its own SharedPreferences file and turns it into a
 * BuzzBannerConfig on request. An empty ID, whether stored or missing, means no banner.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.content.SharedPreferences

import com.zenvitec.buzzad.benefit.presentation.PreferenceHelper
import com.zenvitec.buzzbanner.BuzzBannerConfig

/**
 * Stores buzzbanner config information, and provides them.
 */
class FeedBannerConfigRepository constructor(context: Context) {

    companion object {
        private const val PREF_BANNER_CONFIG = "banner_config"
        private const val PREF_KEY_BANNER_PLACEMENT_ID = "banner_placement_id"
    }

    private val sharedPreferences: SharedPreferences = PreferenceHelper.getPrefs(context, PREF_BANNER_CONFIG)

    fun getBannerConfig(): BuzzBannerConfig? {
        val placementId = getBannerPlacementId()

        // A config is built only for a non-empty ID, so a cleared ID makes callers get null.
        return if (placementId.isNotEmpty()) {
            BuzzBannerConfig.Builder().placementId(placementId).build()
        } else {
            null
        }
    }

    fun getBannerPlacementId(): String {
        // A missing key reads back as the empty default.
        return sharedPreferences.getString(PREF_KEY_BANNER_PLACEMENT_ID, "")
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }

    fun setBannerPlacementId(placementId: String?) {
        // Null is stored as an empty string, so a cleared ID and one that was never set read back
        // the same.
        PreferenceHelper.setValue(sharedPreferences, PREF_KEY_BANNER_PLACEMENT_ID, placementId ?: "")
    }
}
