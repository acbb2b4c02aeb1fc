/*
 * Describes three banner slots, each an ad placement ID plus an allow flag that defaults to off.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class BannerViewSetting(
    val mainViewBottomBanner: BannerProperty = BannerProperty(),
    val mainViewFeedBanner: BannerProperty = BannerProperty(),
    val subViewBottomBanner: BannerProperty = BannerProperty(),
) {
    enum class BannerViewType {
        MAIN_BOTTOM,
        SUB_BOTTOM,
        MAIN_FEED
    }

    data class BannerProperty(
        val apid: String = "",
        val allowAd: Boolean = AllowAd,
    ) {
        /**
         * Needs both the flag and a non-empty ID, so a default-built property is never available.
         */
        fun isAvailable(): Boolean = (this.allowAd && this.apid.isNotEmpty())
    }

    companion object {
        const val AllowAd = false
    }
}
