/*
 * Public entry point for a feed unit. Builder picks an explicit FeedConfig or the SDK-wide one,
 * plus a theme. Construction resets the unit's item loader and registers the theme, then creates a
 * preloading FeedHandler. load, show and the availability and reward queries all go through that
 * handler, so their results depend on what it has loaded.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

class BuzzAdFeed private constructor(
    private val feedConfig: FeedConfig,
    theme: BuzzAdFeedTheme
) {

    interface FeedLoadListener {
        fun onSuccess()
        fun onError(error: AdError)
    }

    companion object {
        /**
         * Stays null until setDefaultTheme is called; the getter then falls back to
         * BuzzAdFeedTheme.default.
         */
        private var defaultTheme: BuzzAdFeedTheme? = null

        @JvmStatic
        val defaultFeedTheme : BuzzAdFeedTheme
            get() = defaultTheme ?: BuzzAdFeedTheme.default

        @JvmStatic
        fun setDefaultTheme(buzzAdFeedTheme: BuzzAdFeedTheme) {
            defaultTheme = buzzAdFeedTheme
        }

        @JvmStatic
        fun createFeedNavigator(feedConfig: FeedConfig): BuzzAdNavigator = object : BuzzAdNavigator() {
                override val unitId: String
                    get() = feedConfig.unitId

                override fun open(context: Context) {
                    FeedHandler(feedConfig, false).startFeedActivity(context, entryPoint, deeplink)
                }
            }
    }

    class Builder {
        /**
         * Read once when the Builder is created, so a setDefaultTheme call made later does not
         * reach this Builder.
         */
        private var theme : BuzzAdFeedTheme = defaultFeedTheme
        /**
         * Also read at Builder creation and kept unless feedConfig() replaces it.
         */
        private var feedConfig : FeedConfig? = BuzzAdBenefitBase.getInstance().config.feedConfig as FeedConfig?

        fun build(): BuzzAdFeed {
            // Throws IllegalStateException when neither an explicit nor a default config exists.
            return BuzzAdFeed(
                feedConfig
                    ?: throw IllegalStateException("FeedConfig not found. Add config via Builder.feedConfig(FeedConfig) or set Default Feed Config"),
                theme
            )
        }

        fun feedConfig(feedConfig: FeedConfig): Builder {
            this.feedConfig = feedConfig
            return this
        }

        fun theme(buzzAdFeedTheme: BuzzAdFeedTheme): Builder {
            theme = buzzAdFeedTheme
            return this
        }
    }


    private var feedHandler: FeedHandler

    init {
        // The loader reset and the theme registration run for this unit id before the handler is
        // created.
        FeedItemLoaderManager.reset(feedConfig.unitId)
        FeedThemeManager.set(feedConfig.unitId, theme)
        feedHandler = FeedHandler(feedConfig, enablePreload = true)
    }

    /**
     * Load Ad, articles for feed
     * @param feedLoadListener
     */
    fun load(feedLoadListener: FeedLoadListener) {
        // The remote total reward is reset before each preload starts.
        resetTotalReward()
        feedHandler.preload(object : FeedHandler.FeedPreloadListener {
            override fun onPreloaded() {
                feedLoadListener.onSuccess()
            }

            override fun onError(e: AdError) {
                feedLoadListener.onError(e)
            }
        })
    }

    /**
     * Starts the feed activity.
     */
    @JvmOverloads
    fun show(context: Context, uri: Uri? = null) {
        // Always uses the FEED entry point, whatever URI is passed.
        val point = EntryPoint(EntryPoint.Type.FEED)
        feedHandler.startFeedActivity(context, point, uri)
    }

    private fun resetTotalReward() {
        feedHandler.resetRemoteRetrieveTotalReward()
    }

    /**
     * Returns the locally computed total of available rewards.
     */
    fun getAvailableRewards(): Int {
        return feedHandler.localComputeTotalReward
    }

    /**
     * Returns a BenefitHubFragment for this feed.
     */
    fun getBenefitHubFragment(): BenefitHubFragment {
        // Creates a fragment on every call, with the CUSTOM_FRAGMENT entry point and no URI, and
        // bypasses feedHandler.
        return BenefitHubFragment.getInstance(feedConfig, EntryPoint(EntryPoint.Type.CUSTOM_FRAGMENT), null)
    }

    /**
     * Returns true if ad exists
     */
    fun isAdAvailable(): Boolean {
        return feedHandler.adsSize > 0
    }

    /**
     * Returns true if article exists
     */
    fun isArticleAvailable(): Boolean {
        return feedHandler.articlesSize > 0
    }
}
