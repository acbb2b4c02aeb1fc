/*
 * Preloads feed ads: a remote config is fetched, one loader fetch is issued for each of its
 * request entries, and their outcomes are folded into a single Completable. preload rejects the
 * call when ad allocation is not allowed or a preload is already running; otherwise doPreload sets
 * the running flag and clears it in doFinally. Each fetch runs on the io scheduler and is observed
 * on the main thread. judgePreloadResult turns each fetch into a success or failure marker and
 * fails only when every fetch failed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PreloaderUseCase(
    var feedConfig: FeedConfig,
    var privacyPolicyManager: PrivacyPolicyManager,
    var feedRemoteConfigService: FeedRemoteConfigService,
    var feedItemLoaderManager: FeedItemLoaderManager
) {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set when doPreload builds the chain, not on subscription, and cleared by its doFinally;
     * while true, preload returns a WAITING_FOR_RESPONSE error.
     */
    private var preloading = false

    fun preload(): Completable {
        return when {
            // Consent is checked first, so without consent the privacy error wins even while a
            // preload is running; the warning is logged when preload is called, not on
            // subscription.
            privacyPolicyManager.canAllocateAd().not() ->
                Completable
                    .error(AdError(IllegalStateException("Failed to Load ads: Privacy Policy is not accepted.")))
                    .apply { BuzzLog.w(TAG, "Fail to preload:Privacy Policy is not accepted.") }

            preloading ->
                Completable
                    .error(AdError(AdError.AdErrorType.WAITING_FOR_RESPONSE))
                    .apply { BuzzLog.w(TAG, "Fail to preload: Already preloading") }

            else -> doPreload()
        }
    }

    private fun doPreload(): Completable {
        preloading = true

        // A config failure is logged here and still propagates, so flatMapCompletable never runs
        // and no fetch is issued.
        return feedRemoteConfigService.feedRemoteConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                BuzzLog.e(TAG, "Failed to load FeedRemoteConfigRecord", throwable)
            }
            .flatMapCompletable { remoteConfig ->
                val loader = feedItemLoaderManager.getFeedListItemLoader(feedConfig).apply { reset() }
                val fetchStateList = remoteConfig
                    .allRequestData
                    .map { fetchRequestData(loader, it) }

                judgePreloadResult(fetchStateList)
            }
            .doFinally { preloading = false }
    }

    /**
     * A null entry falls back to defaults: no articles, V3_ADS as the target and ZENVITEC_AD as the
     * only campaign type.
     */
    private fun fetchRequestData(loader: FeedListItemLoader, data: FeedRequestData?): Completable =
        fetchFeedItems(
            loader,
            data?.revenueTypes,
            data?.categories,
            data?.cpsCategories,
            data?.shouldLoadArticle ?: false,
            data?.requestTarget ?: RequestTarget.V3_ADS,
            data?.adnetworkCampaignTypes ?: arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
            data?.forceRevenueTypes
        )

    /**
     * ignoreElement drops the loaded items, so only completion or error reaches
     * judgePreloadResult; an error is logged as a warning and still propagates.
     */
    private fun fetchFeedItems(
        loader: FeedListItemLoader,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        shouldLoadArticle: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?
    ): Completable = loader
        .fetch(
            true,
            revenueTypes,
            categories,
            cpsCategories,
            shouldLoadArticle,
            requestTarget,
            adnetworkCampaignTypes,
            forceRevenueTypes
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .ignoreElement()
        .doOnError { e ->
            BuzzLog.w(TAG, "Fail to get Feed items:$e")
        }

    fun judgePreloadResult(results: List<Completable>): Completable = Single
        .zip(results.map {
            // Each Completable becomes a Single that emits a success marker on completion or a
            // failure marker via onErrorReturn, so one failed fetch does not end the zip.
            it.andThen(Single.defer { Single.just<PreloadFeedResult>(PreloadSuccess()) })
                .onErrorReturn { throwable -> PreloadFailure(throwable) }
        }) { values -> values.toList() as List<PreloadFeedResult> }
        .map { result ->
            // The preload fails only when every request has failed
            val failures = result.filterIsInstance<PreloadFailure>()
            // With three requests where two fail, 2 != 3 and the preload completes; when all three
            // fail, the first failure's throwable is rethrown.
            if (result.size == failures.size) {
                throw failures[0].throwable
            }
        }
        .ignoreElement()

    /**
     * Private markers that exist only inside judgePreloadResult.
     */
    private sealed class PreloadFeedResult
    private class PreloadSuccess : PreloadFeedResult()
    private class PreloadFailure(val throwable: Throwable) : PreloadFeedResult()

    companion object {
        private const val TAG = "PreloaderUseCase"
    }
}
