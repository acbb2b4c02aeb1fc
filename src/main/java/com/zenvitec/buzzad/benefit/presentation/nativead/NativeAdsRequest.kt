/*
 * An immutable ad request built through Builder. adCount stays null unless it is set, and
 * imageTypeEnabled defaults to false.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

class NativeAdsRequest private constructor(
    val adCount: Int?,
    val imageTypeEnabled: Boolean) {

    class Builder {
        /**
         * Null means no count was given. adCount() accepts any Int without a range check.
         */
        private var adCount: Int? = null
        private var imageTypeEnabled = false

        fun adCount(adCount: Int) = apply { this.adCount = adCount }
        fun imageTypeEnabled(imageTypeEnabled: Boolean) = apply { this.imageTypeEnabled = imageTypeEnabled }

        fun build(): NativeAdsRequest {
            return NativeAdsRequest(
                adCount = adCount,
                imageTypeEnabled = imageTypeEnabled
            )
        }
    }
}
