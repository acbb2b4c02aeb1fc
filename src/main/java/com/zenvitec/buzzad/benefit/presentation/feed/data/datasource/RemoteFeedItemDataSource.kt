/*
 * Loads one page of feed items by requesting ads and, when asked, articles, then blending both
 * into a single list emitted through an RxJava Single. createFeedObservable starts the requests
 * inside Single.create and keeps their results and errors in local variables shared by the four
 * listener callbacks. Each callback calls emitFeedItems, which does nothing until every requested
 * source has reported and then emits exactly one outcome. The source is read-only, and reset swaps
 * in fresh loaders for the same unit.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleLoader
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.blender.Blender
import com.zenvitec.buzzad.benefit.presentation.feed.blender.DefaultBlender
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedAdTypeUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * The blender is fixed at construction, while the two loaders are vars so that reset can replace
 * them.
 */
internal class RemoteFeedItemDataSource(
    private val feedConfig: FeedConfig,
    defaultBlender: Blender,
    private var adsLoader: AdsLoader,
    private var articlesLoader: NativeArticleLoader,
) : FeedItemDataSource {

    /**
     * Builds every collaborator from feedConfig.unitId, with the blender configured from that
     * unit's benefit settings.
     */
    internal constructor(feedConfig: FeedConfig, unitManager: UnitManager) : this(
        feedConfig = feedConfig,
        defaultBlender = DefaultBlender(unitManager.getBenefitSettings(feedConfig.unitId)),
        adsLoader = AdsLoader(feedConfig.unitId),
        articlesLoader = NativeArticleLoader(feedConfig.unitId)
    )

    private val unitId = feedConfig.unitId
    private val blender: Blender = defaultBlender

    override fun save(feedListItems: List<FeedListItem>) {
        // Every call throws, so callers must never route saves to this source.
        throw IllegalAccessException("Remote does not support saving items")
    }

    override fun reset() {
        // The loaders are read when a Single is subscribed, not when it is created, so any
        // subscription made after reset uses the new instances.
        adsLoader = AdsLoader(unitId)
        articlesLoader = NativeArticleLoader(unitId)
    }

    private fun createFeedObservable(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        withArticles: Boolean,
        requestTarget: RequestTarget
    ): Single<List<FeedListItem>> {
        // The result and error variables live inside this lambda, so each subscription starts its
        // own requests with fresh state.
        return Single.create { emitter ->

            var loadedAds: List<Ad>? = null
            var articles: List<NativeArticle>? = null
            var adsError: AdError? = null
            var articlesError: AdError? = null

            val adLoadListener = object : AdsLoader.OnAdsLoadedListener {
                override fun onAdsLoaded(ads: Collection<Ad>) {
                    // An empty ad list is passed to onError as EMPTY_RESPONSE, so it is recorded
                    // as adsError instead of counting as a success.
                    if (ads.isNotEmpty()) {
                        loadedAds = ads.toList()
                        emitFeedItems(
                            emitter,
                            ads = loadedAds,
                            articles = articles,
                            adsError = adsError,
                            articlesError = articlesError,
                            withArticles = withArticles,
                            blender = blender
                        )
                    } else {
                        onError(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
                    }
                }

                override fun onError(error: AdError) {
                    adsError = error
                    emitFeedItems(
                        emitter,
                        ads = loadedAds,
                        articles = articles,
                        adsError = adsError,
                        articlesError = articlesError,
                        withArticles = withArticles,
                        blender = blender
                    )
                }
            }
            // Supported ad types come from FeedAdTypeUseCase for this feed config, and the filter
            // arrays are passed through unchanged, including nulls.
            val feedRequestConfig = AdRequestConfig.Builder()
                .count(null)
                .supportedTypes(FeedAdTypeUseCase().getFeedAdTypes(feedConfig))
                .refresh(refresh)
                .revenueTypes(revenueTypes)
                .categories(categories)
                .cpsCategories(cpsCategories)
                .build()
            adsLoader.load(adLoadListener, feedRequestConfig, requestTarget)

            // When articles are not requested, emitFeedItems is told so and waits only for the
            // ads.
            if (withArticles) {
                articlesLoader.loadArticles(
                    object : NativeArticleLoader.OnArticlesLoadedListener {
                        override fun onArticlesLoaded(nativeArticles: Collection<NativeArticle>) {
                            articles = nativeArticles.toList()
                            emitFeedItems(
                                emitter,
                                ads = loadedAds,
                                articles = articles,
                                adsError = adsError,
                                articlesError = articlesError,
                                withArticles = withArticles,
                                blender = blender
                            )
                        }

                        override fun onLoadError(error: AdError) {
                            articlesError = error
                            emitFeedItems(
                                emitter,
                                ads = loadedAds,
                                articles = articles,
                                adsError = adsError,
                                articlesError = articlesError,
                                withArticles = withArticles,
                                blender = blender
                            )
                        }
                    },
                    30,
                    feedConfig.articleCategories,
                    refresh
                )
            }
        }
    }

    // Emits only once the ads and, when requested, the articles have both finished loading.
    private fun emitFeedItems(
        emitter: SingleEmitter<List<FeedListItem>>,
        ads: List<Ad>?,
        articles: List<NativeArticle>?,
        adsError: AdError?,
        articlesError: AdError?,
        withArticles: Boolean,
        blender: Blender
    ) {
        // Example: if the ads arrive first while articles are still pending, this returns, and the
        // article callback later emits the blended list.
        if (withArticles && articles == null && articlesError == null) {
            return
        }
        if (ads == null && adsError == null) {
            return
        }

        // Only an ad failure can fail the Single, and only when articles were not requested or
        // also failed. If the ads fail but the articles load, the articles are blended with an
        // empty ad list. If the articles fail but the ads load, the ads are blended with an empty
        // article list.
        if (adsError != null && (!withArticles || articlesError != null)) {
            // tryOnError drops the error when the subscriber has already disposed, instead of
            // passing it to the global RxJava error handler.
            emitter.tryOnError(adsError)
        } else {
            emitter.onSuccess(
                blender.blend(feedConfig.unitId, ads ?: listOf(), articles ?: listOf())
            )
        }
    }

    /**
     * Only the refresh flag, the filters, withArticles and requestTarget are forwarded, and
     * nothing is requested until the returned Single is subscribed.
     */
    override fun load(
        isRefresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        withArticles: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        tags: Array<String>?,
    ): Single<List<FeedListItem>> {
        return createFeedObservable(
            isRefresh,
            revenueTypes = revenueTypes,
            categories = categories,
            cpsCategories = cpsCategories,
            withArticles = withArticles,
            requestTarget = requestTarget
        )
    }

    companion object
}
