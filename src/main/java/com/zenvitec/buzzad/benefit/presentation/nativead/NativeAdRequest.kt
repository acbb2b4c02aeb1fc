/*
 * Immutable single-ad request built through Builder; only the image-type flag can be chosen,
 * defaulting to false, while adCount is fixed at 1.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

class NativeAdRequest private constructor(val imageTypeEnabled: Boolean) {
    val adCount: Int = 1

    class Builder {
        private var imageTypeEnabled = false

        fun imageTypeEnabled(imageTypeEnabled: Boolean): Builder {
            this.imageTypeEnabled = imageTypeEnabled
            return this
        }

        fun build(): NativeAdRequest {
            return NativeAdRequest(
                imageTypeEnabled = imageTypeEnabled
            )
        }
    }
}
