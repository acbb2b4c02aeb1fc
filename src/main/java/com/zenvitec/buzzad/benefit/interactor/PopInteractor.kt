/*
 * Gates every pop feature behind a runtime check that the pop module's classes can be loaded.
 * Without them, the provider getter and the default config return null, hasPopConfig returns false
 * and initPopProvider does nothing. popProvider reads back the entry that initPopProvider stores
 * in Injection's providerMap under the same key.
 */
package com.zenvitec.buzzad.benefit.interactor

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitPopProvider
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider
import com.zenvitec.buzzad.benefit.pop.BuildConfig
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog

internal object PopInteractor {
    const val TAG = "PopInteractor"

    val popProvider: BuzzAdBenefitPopProvider?
        @JvmStatic
        get() {
            if (!isPopIntegrated()) {
                return null
            }

            // The nullable cast turns a missing entry into null.
            return Injection.providerMap["BuzzAdBenefit-pop"] as BuzzAdBenefitPopProvider?
        }

    @JvmStatic
    fun hasPopConfig(config: BuzzAdBenefitConfig): Boolean {
        // Short-circuits, so the unit config lookup by PopConfig class runs only when the pop
        // module is present.
        return isPopIntegrated() && config.getUnitConfig(PopConfig::class.java) != null
    }

    @JvmStatic
    fun initPopProvider(buzzAdBenefitProvider: BuzzAdBenefitProvider) {
        if (!isPopIntegrated()) {
            return
        }

        // Each call replaces any existing entry with a newly built provider wrapping the given
        // one.
        Injection.providerMap["BuzzAdBenefit-pop"] =
            BuzzAdBenefitPopProvider(buzzAdBenefitProvider)
    }

    @JvmStatic
    fun isPopIntegrated(): Boolean {
        return try {
            Class.forName(BuildConfig::class.java.name)
            Class.forName(BuzzAdPop::class.java.name)
            true
        } catch (throwable: Throwable) {
            BuzzLog.d(TAG, "Pop is not integrated.")
            false
        }
    }

    @JvmStatic
    fun makeDefaultPopConfig(feedConfig: FeedConfig): UnitConfig? {
        if (!isPopIntegrated()) {
            return null
        }

        return PopConfig.defaultPopConfig(feedConfig)
    }
}
