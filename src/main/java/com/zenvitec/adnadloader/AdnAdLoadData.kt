/*
 * Holds the settings for one ad load request. The constructor is private, so instances come only
 * from Builder, which takes the network type and placement id up front and gathers optional values
 * through chained setters.
 */
package com.zenvitec.adnadloader

class AdnAdLoadData private constructor(
    val type: AdnNetwork,
    val placementId: String,
    val adInfoIconPosition: AdInfoIconPosition?,
    val autoPlayPolicy: AutoPlayPolicy?,
    val publisherId: String?,
    val referralUrl: String?
) {
    /**
     * Being a data class, its equality, hashCode and copy() use only type and placementId, so
     * copy() drops any values set through setters.
     */
    data class Builder(
        val type: AdnNetwork,
        val placementId: String
    ) {
        private var adInfoIconPosition: AdInfoIconPosition? = null
        private var autoPlayPolicy: AutoPlayPolicy? = null
        private var publisherId: String? = null
        private var referralUrl: String? = null

        /**
         * Each setter overwrites its value, so passing null clears it, and returns this for
         * chaining.
         */
        fun setAdInfoIconPosition(adInfoIconPosition: AdInfoIconPosition?): Builder {
            this.adInfoIconPosition = adInfoIconPosition
            return this
        }

        fun setAutoPlayPolicy(autoPlayPolicy: AutoPlayPolicy?): Builder {
            this.autoPlayPolicy = autoPlayPolicy
            return this
        }

        fun setPublisherId(publisherId: String?): Builder {
            this.publisherId = publisherId
            return this
        }

        fun setReferralUrl(referralUrl: String?): Builder {
            this.referralUrl = referralUrl
            return this
        }

        /**
         * Reads the values at call time, so later setter calls leave instances already built
         * unchanged.
         */
        fun build() = AdnAdLoadData(
            type,
            placementId,
            adInfoIconPosition,
            autoPlayPolicy,
            publisherId,
            referralUrl
        )
    }

    enum class AdnNetwork {
        FIVE_BANNER, IGAWORKS_NATIVE, IGAWORKS_BANNER
    }

    enum class AdInfoIconPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    enum class AutoPlayPolicy {
        DISABLED, ENABLED, ON_WIFI
    }
}
