/*
 * Front end of one feed unit: it preloads the unit's items unless the families policy blocks it,
 * counts ads and articles in the item cache, reads reward totals, and starts the benefit hub with
 * the config in the intent. Fields are filled either by the four-argument constructor or by a
 * component's inject, and the use cases and loader manager are set only in the second case.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.PreloaderUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.dagger.base.Injection
import io.reactivex.disposables.CompositeDisposable

/**
 * Works one feed unit for BuzzAdFeed: preloads its items, reports reward totals and item counts,
 * and opens the benefit hub.
 */
class FeedHandler internal constructor() {
    /**
     * Reading any of these lateinit fields before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedConfig: FeedConfig
    lateinit var privacyPolicyManager: PrivacyPolicyManager
    lateinit var unitManager: UnitManager
    lateinit var appId: String
    internal lateinit var feedItemLoaderManager: FeedItemLoaderManager
    lateinit var localComputeTotalRewardUseCase: LocalComputeTotalRewardUseCase
    lateinit var remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase
    internal lateinit var preloaderUseCase: PreloaderUseCase
    internal lateinit var isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase

    /**
     * True unless the two-argument constructor turned it off.
     */
    private var enablePreload = true
    /**
     * Holds each preload subscription.
     */
    private val disposables = CompositeDisposable()

    interface FeedPreloadListener {
        fun onPreloaded()
        fun onError(e: AdError)
    }

    constructor(
        feedConfig: FeedConfig,
        unitManager: UnitManager,
        appId: String,
        privacyPolicyManager: PrivacyPolicyManager,
    ) : this() {
        this.feedConfig = feedConfig
        this.unitManager = unitManager
        this.appId = appId
        this.privacyPolicyManager = privacyPolicyManager
    }

    /**
     * A handler with preload off lets the hub load its items itself, from an empty cache.
     */
    constructor(feedConfig: FeedConfig, enablePreload: Boolean) : this() {
        // Reads the component provider registered under "BuzzAdBenefit"; if none is registered,
        // the handler cannot be built.
        val provider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
            ?: throw IllegalStateException("BuzzAdBenefit is not initialized")
        // inject fills every lateinit field, so it must run before any other use of the handler.
        provider.getFeedComponent(feedConfig).inject(this)
        this.enablePreload = enablePreload
    }

    fun preload(listener: FeedPreloadListener) {
        // A restricted user gets GOOGLE_AGE_POLICY at once, and nothing is loaded.
        if (isRestrictedByFamiliesPolicyUseCase()) {
            listener.onError(AdError(AdError.AdErrorType.GOOGLE_AGE_POLICY))
            return
        }
        // A failure's throwable is wrapped in AdError before it reaches the listener.
        disposables.add(
            preloaderUseCase.preload().subscribe(
                { listener.onPreloaded() },
                { listener.onError(AdError(it)) },
            )
        )
    }

    fun startFeedActivity(context: Context, entryPoint: EntryPoint, deeplink: Uri?) {
        if (!enablePreload) {
            // Clears the unit's loader before the hub opens; a preloading handler keeps what
            // preload fetched.
            feedItemLoaderManager.getFeedListItemLoader(feedConfig).reset()
        }
        val intent = Intent(context, BenefitHubActivity::class.java)
            .putExtra(BenefitHubFragment.EXTRA_FEED_CONFIG, feedConfig)
            .putExtra(BenefitHubFragment.EXTRA_ENTRY_POINT, entryPoint)
            .putExtra(BenefitHubFragment.EXTRA_DEEPLINK, deeplink)
        // Starting an activity from a non-Activity context, such as the application, requires a
        // new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Computed anew on every read.
     */
    val localComputeTotalReward: Int
        get() = localComputeTotalRewardUseCase()

    fun resetRemoteRetrieveTotalReward() {
        remoteRetrieveTotalRewardUseCase.reset()
    }

    /**
     * Example: a cache holding Ad, Article and CpsAd items gives adsSize 2 and articlesSize 1.
     */
    val adsSize: Int
        get() = cachedItems().count { it is FeedListItem.Ad || it is FeedListItem.CpsAd }

    val articlesSize: Int
        get() = cachedItems().count { it is FeedListItem.Article }

    /**
     * Each read loads the cache again; nothing is kept between calls.
     */
    private fun cachedItems(): List<FeedListItem> =
        feedItemLoaderManager.getFeedListItemLoader(feedConfig).loadCache()
}
