/*
 * Builds a pop feature component for a unit. It refuses to build when the pop module is absent.
 * The pop config is either looked up by unit id in the SDK config or taken straight from the
 * caller. It then builds the feed component for that config's feed and hands the core component's
 * shared objects, plus the feed handler, to DaggerPopComponent. Both overloads pass the same
 * arguments in the same order and differ only in how popConfig and unitId are found.
 */
package com.zenvitec.buzzad.benefit.di

import android.content.Context

import com.zenvitec.buzzad.benefit.interactor.PopInteractor
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.DaggerPopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider

internal class BuzzAdBenefitPopProvider(private val buzzAdBenefitProvider: BuzzAdBenefitProvider): PopComponentProvider {

    /**
     * Throws IllegalStateException when no PopConfig is registered for unitId; the unitId passed
     * on is the caller's, not feedConfig.unitId.
     */
    override fun getPopComponent(context: Context, unitId: String): PopComponent {
        if (!PopInteractor.isPopIntegrated()) {
            throw IllegalStateException("Needed to integrate pop module")
        }
        val buzzAdBenefitComponent = buzzAdBenefitProvider.buzzAdBenefitComponent
        val buzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig

        val popConfig =
            buzzAdBenefitConfig.getUnitConfig(unitId, PopConfig::class.java) ?: throw IllegalStateException("Pop config must be set")
        val feedConfig = popConfig.feedConfig

        // The feed handler given to the pop component comes from a feed component built for this
        // same feed config.
        val feedComponent = buzzAdBenefitProvider.getFeedComponent(feedConfig)
        return DaggerPopComponent.factory().create(
            context,
            unitId,
            buzzAdBenefitComponent.appId,
            buzzAdBenefitComponent.authManager,
            buzzAdBenefitComponent.isRestrictedByFamiliesPolicyUseCase,
            popConfig,
            buzzAdBenefitConfig,
            buzzAdBenefitComponent.privacyPolicyGrantUseCase,
            buzzAdBenefitComponent.privacyPolicyUiUseCase,
            feedConfig,
            feedComponent.feedHandler(),
            buzzAdBenefitComponent.retrofit,
            buzzAdBenefitComponent.buzzRoulette
        )
    }

    /**
     * Skips the config lookup, so a PopConfig that was never registered with the SDK config is
     * accepted; the unitId is taken from popConfig.feedConfig.
     */
    override fun getPopComponent(context: Context, popConfig: PopConfig): PopComponent {
        if (!PopInteractor.isPopIntegrated()) {
            throw IllegalStateException("Needed to integrate pop module")
        }
        val buzzAdBenefitComponent = buzzAdBenefitProvider.buzzAdBenefitComponent
        val buzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig

        val feedConfig = popConfig.feedConfig
        val unitId = feedConfig.unitId

        val feedComponent = buzzAdBenefitProvider.getFeedComponent(feedConfig)
        return DaggerPopComponent.factory().create(
            context,
            unitId,
            buzzAdBenefitComponent.appId,
            buzzAdBenefitComponent.authManager,
            buzzAdBenefitComponent.isRestrictedByFamiliesPolicyUseCase,
            popConfig,
            buzzAdBenefitConfig,
            buzzAdBenefitComponent.privacyPolicyGrantUseCase,
            buzzAdBenefitComponent.privacyPolicyUiUseCase,
            feedConfig,
            feedComponent.feedHandler(),
            buzzAdBenefitComponent.retrofit,
            buzzAdBenefitComponent.buzzRoulette
        )
    }
}
