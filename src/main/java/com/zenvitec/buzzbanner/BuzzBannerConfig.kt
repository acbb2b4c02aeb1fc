/*
 * Immutable banner settings made with Builder. build copies the builder's current values, so later
 * changes to the builder leave configs already built untouched.
 */
package com.zenvitec.buzzbanner

class BuzzBannerConfig private constructor(builder: Builder) {
    val placementId: String
    val bannerSize: BuzzBanner.BannerSize

    class Builder {
        /**
         * Defaults used when nothing is set: an empty placement id and W320XH50.
         */
        var placementId = ""
        var bannerSize: BuzzBanner.BannerSize = BuzzBanner.BannerSize.W320XH50

        /**
         * Setters return the builder so calls can be chained.
         */
        fun placementId(placementId: String): Builder {
            this.placementId = placementId
            return this
        }

        fun bannerSize(bannerSize: BuzzBanner.BannerSize): Builder {
            this.bannerSize = bannerSize
            return this
        }

        fun build(): BuzzBannerConfig {
            return BuzzBannerConfig(this)
        }

    }

    init {
        placementId = builder.placementId
        bannerSize = builder.bannerSize
    }
}
