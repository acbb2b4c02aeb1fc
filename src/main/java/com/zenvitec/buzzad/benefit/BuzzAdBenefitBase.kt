/*
 * Holds the process-wide benefit base: a launcher, an enable flag and dependencies injected from
 * the component given to the constructor. The companion keeps one instance; init creates it only
 * once, and getInstance throws until init has run.
 */
package com.zenvitec.buzzad.benefit

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent
import com.zenvitec.buzzad.benefit.permission.notification.PostNotificationPermissionHelper
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.lib.config.RemoteConfig
import javax.inject.Inject

class BuzzAdBenefitBase(benefitBaseComponent: BuzzAdBenefitBaseComponent) {
    var launcher: Launcher = DefaultLauncher()
    var isBuzzBoosterEnabled: Boolean = true
    private val component = benefitBaseComponent

    @Inject lateinit var config: BuzzAdBenefitBaseConfig
    @Inject internal lateinit var buzzAdBenefitRemoteConfig: BuzzAdBenefitRemoteConfig
    @Inject internal lateinit var postNotificationPermissionHelper: PostNotificationPermissionHelper
    @Inject lateinit var core: BuzzAdBenefitCore

    init {
        // Fills the @Inject lateinit fields, which throw if read before they are set.
        benefitBaseComponent.inject(this)
    }

    companion object {
        @JvmField
        var instance: BuzzAdBenefitBase? = null

        @JvmStatic
        fun init(buzzAdBenefitBaseComponent: BuzzAdBenefitBaseComponent) {
            // Later calls keep the first instance, even if they are given a different component.
            if (instance == null) {
                instance = BuzzAdBenefitBase(buzzAdBenefitBaseComponent)
            }
        }

        @JvmStatic
        fun getInstance(): BuzzAdBenefitBase {
            return instance ?: throw IllegalStateException("BuzzAdBenefitBase is not initialized")
        }
    }

    fun getRemoteConfig(unitId: String?): RemoteConfig {
        // unitId may be null and is handed through unchanged.
        return buzzAdBenefitRemoteConfig.getUnitConfig(unitId)
    }

    /**
     * Returns the component that was passed to the constructor.
     */
    fun getBenefitBaseComponent() = component
}
