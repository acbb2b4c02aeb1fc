package com.zenvitec.buzzad.benefit.util

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase

/**
 * Builds the SDK deep-link prefix from the fixed scheme and the host app's package name.
 */
object ZenvitecSdkDeeplink {
    const val scheme = "buzzvilsdk"
    val host: String
        get() = BuzzAdBenefitBase.getInstance().core.applicationContext.packageName
    /**
     * This is computed once, when the object is first used, so BuzzAdBenefitBase must be
     * initialised by then.
     */
    private val deeplinkPrefix: String = "$scheme://$host"

    val prefix: String
        get() = deeplinkPrefix
}
