/*
 * A launch target built only through Builder: the URI is required, and the ad is optional and null
 * by default.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.net.Uri
import com.zenvitec.buzzad.benefit.core.models.Ad
import java.io.Serializable

/**
 * What a [Launcher] opens: the landing URI and the ad it belongs to, if any.
 */
class LaunchInfo private constructor(
    val uri: Uri,
    val ad: Ad?,
) : Serializable {
    class Builder(private val uri: Uri) {
        private var ad: Ad? = null

        /**
         * Passing null leaves the launch with no ad.
         */
        fun ad(ad: Ad?): Builder = apply { this.ad = ad }

        fun build(): LaunchInfo = LaunchInfo(uri, ad)
    }
}
