/*
 * Models each row a feed list can show as one sealed type, so a list adapter can switch over all
 * cases. Every subtype reports its view type as the ordinal of a ViewType entry. The companion
 * then works with those numbers: isUiViewType groups some non-ad rows, and getFeedListItemFromAd
 * picks the row type for a loaded ad from its creative and CPS flag. Rows that carry an ad expose
 * the core ad through AdHolder, and NativeAdHolder derives it from the wrapped NativeAd.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.models.CreativeBannerSdk
import com.zenvitec.buzzad.benefit.core.models.CreativeWeb
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

sealed class FeedListItem {

    // use this value as viewType number
    abstract val viewType: Int

    data class Ad(override val nativeAd: NativeAd) : FeedListItem(), NativeAdHolder {
        override val viewType: Int
            get() = ViewType.AD.ordinal
    }

    data class CpsAd(override val nativeAd: NativeAd) : FeedListItem(), NativeAdHolder {
        override val viewType: Int
            get() = ViewType.CPS_AD.ordinal
    }

    data class Article(val nativeArticle: NativeArticle) : FeedListItem() {
        override val viewType: Int
            get() = ViewType.ARTICLE.ordinal
    }

    data class SdkBanner(override val nativeAd: NativeAd) : FeedListItem(), NativeAdHolder {
        override val viewType: Int
            get() = ViewType.SDK_BANNER.ordinal
    }

    object FeedDynamicBanner : FeedListItem() {
        override val viewType: Int
            get() = ViewType.FEED_DYNAMIC_BANNER.ordinal
    }

    data class Filter(val filters: List<String>) : FeedListItem(), UiObjects {
        override val viewType: Int
            get() = ViewType.FILTER.ordinal
    }

    object Footer : FeedListItem(), UiObjects {
        override val viewType: Int
            get() = ViewType.FOOTER.ordinal
    }

    data class HtmlAd(override val ad: com.zenvitec.buzzad.benefit.core.models.Ad) : FeedListItem(), AdHolder {
        override val viewType: Int
            get() = ViewType.HTML_AD.ordinal
    }

    data class ErrorView(val adError: AdError, val message: String) : FeedListItem(), UiObjects {
        override val viewType: Int
            get() = ViewType.ERROR_VIEW.ordinal
    }

    object SkeletonView : FeedListItem(), UiObjects {
        override val viewType: Int
            get() = ViewType.SKELETON_VIEW.ordinal
    }

    interface UiObjects

    /**
     * Supplies ad from nativeAd.ad, so Ad, CpsAd and SdkBanner only store a NativeAd, while HtmlAd
     * has no NativeAd and implements AdHolder directly.
     */
    interface NativeAdHolder : AdHolder {
        val nativeAd: NativeAd

        override val ad: com.zenvitec.buzzad.benefit.core.models.Ad
            get() = nativeAd.ad
    }

    interface AdHolder {
        val ad: com.zenvitec.buzzad.benefit.core.models.Ad
    }


    /**
     * Because subtypes return ordinal, entry order fixes each number: AD is 0, FILTER is 7 and
     * SKELETON_VIEW is 11. Inserting or moving an entry shifts every later number.
     */
    enum class ViewType {
        AD,
        CPS_AD,
        ARTICLE,
        REWARDED_CONTENT,
        SDK_AD,
        SDK_BANNER,
        FEED_DYNAMIC_BANNER,
        FILTER,
        FOOTER,
        HTML_AD,
        ERROR_VIEW,
        SKELETON_VIEW
    }

    companion object {
        @JvmStatic
        fun isUiViewType(viewType: Int): Boolean {
            // True only for 7, 8 and 10 (FILTER, FOOTER, ERROR_VIEW), so for example 9 (HTML_AD)
            // gives false.
            return listOf(
                ViewType.FILTER.ordinal,
                ViewType.FOOTER.ordinal,
                ViewType.ERROR_VIEW.ordinal,
            ).contains(viewType)
        }

        fun getFeedListItemFromAd(unitId: String, ad: com.zenvitec.buzzad.benefit.core.models.Ad): FeedListItem {
            // Branches are checked in order, so a web creative becomes HtmlAd and a banner SDK
            // creative becomes SdkBanner even when isCps is true. unitId goes only to
            // NativeAd.fromAd and is unused for HtmlAd.
            return when {
                ad.creative is CreativeWeb -> {
                    HtmlAd(ad)
                }

                ad.creative is CreativeBannerSdk -> {
                    val nativeAd = NativeAd.fromAd(ad, unitId)
                    SdkBanner(nativeAd)
                }

                ad.isCps -> {
                    val nativeAd = NativeAd.fromAd(ad, unitId)
                    CpsAd(nativeAd)
                }

                else -> {
                    val nativeAd = NativeAd.fromAd(ad, unitId)
                    Ad(nativeAd)
                }
            }
        }
    }
}
