/*
 * Looks up the external login settings in the SDK's global config and yields null at any missing
 * step. Callers then fall back to their built-in strings and deeplink.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.util

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.extauth.ExtauthConfig

object ConfigUtil {
    /**
     * The app's login screen settings, or null when none were added (or before init).
     */
    @JvmStatic
    fun getConfig(): ExtauthConfig? =
        BuzzAdBenefitBase.instance?.config?.getFeatureConfig(ConfigurableFeature.EXTAUTH, ExtauthConfig::class.java)
}
