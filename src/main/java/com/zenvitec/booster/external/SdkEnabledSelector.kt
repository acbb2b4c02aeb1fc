/*
 * Filters fetched configs so that BuzzBooster.sendEvent passes events on only when the config's
 * sdkEnable flag is true; one shared instance is used.
 */
package com.zenvitec.booster.external

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig

internal class SdkEnabledSelector private constructor() : (BuzzBoosterConfig) -> Boolean {
    override fun invoke(buzzBoosterConfig: BuzzBoosterConfig): Boolean {
        return buzzBoosterConfig.sdkEnable
    }

    companion object {
        val instance = SdkEnabledSelector()
    }
}
