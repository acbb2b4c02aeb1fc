/*
 * Holds the one process-wide instance that init creates and the static calls read. init registers
 * a provider, builds the component, sets up the base and BI layers, injects the new object and
 * stores it. It then picks a roulette and starts background loads of unit settings and banner
 * keys. Until init has run, getInstance throws, getUserProfile returns null and setUserProfile is
 * refused. Afterwards setUserProfile passes to the core. The core is not held here: each read of
 * core goes to the base singleton that init set up.
 */
package com.zenvitec.buzzad.benefit

import android.content.Context
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListener
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitComponent
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider
import com.zenvitec.buzzad.benefit.interactor.PopInteractor
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.errortracker.BuzzErrorTracker

/**
 * The ad SDK's entry point: [init] builds its component graph once per process, then the user
 * is set through [setUserProfile].
 */
class BuzzAdBenefit private constructor(val component: BuzzAdBenefitComponent) {
    /**
     * These four are read by init only after component.inject(benefit) has run.
     */
    @JvmField internal var errorTracker: BuzzErrorTracker? = null
    @JvmField internal var privacyPolicyManager: PrivacyPolicyManager? = null
    @JvmField internal var getExternalProfileUseCase: GetExternalProfileUseCase? = null
    @JvmField internal var remoteConfigService: BuzzAdBenefitRemoteConfigService? = null

    /**
     * A getter, not a stored field: every read asks the BuzzAdBenefitBase singleton, which init
     * sets up from the same component before this object is built.
     */
    val core get() = BuzzAdBenefitBase.getInstance().core

    /** The roulette's entry points: the module's when it is in the app, else one that refuses. */
    lateinit var roulette: BuzzAdBenefitRoulette
        private set

    companion object {
        private const val TAG = "BuzzAdBenefit"
        /**
         * Set once by init and never cleared here, so the null check at the top of init turns
         * every later call into a no-op.
         */
        private var instance: BuzzAdBenefit? = null

        /**
         * Builds the graph and reads the default feed's unit, the app's privacy settings and the
         * banner SDK's keys from the server; later calls keep the first graph.
         */
        @JvmStatic
        fun init(context: Context, config: BuzzAdBenefitConfig) {
            if (instance != null) return
            val provider = BuzzAdBenefitProvider()
            // The provider is registered and handed to PopInteractor before the component is built
            // from it, so all three use the same provider.
            Injection.providerMap["BuzzAdBenefit"] = provider
            PopInteractor.initPopProvider(provider)
            val component = provider.createBuzzAdBenefitComponent(context.applicationContext, config)
            // The base and BI layers come first because core, and through it setUserProfile and
            // getUserProfile, reads from the base singleton.
            BuzzAdBenefitBase.init(component.buzzAdBenefitBaseComponent)
            BenefitBI.init(context.applicationContext, config.appId, component.buzzAdBenefitBaseComponent)
            val benefit = BuzzAdBenefit(component)
            // Fields are injected before instance is published, so the roulette and privacy steps
            // below can read them.
            component.inject(benefit)
            instance = benefit
            val game = component.buzzRoulette
            // Chosen by game.isIntegrated. Either way, the init below gets the default feed config
            // only when it is a FeedConfig, else null.
            benefit.roulette = if (game.isIntegrated) IntegratedBuzzAdBenefitRoulette(context, config.appId, game)
                else UnintegratedBuzzAdBenefitRoulette(context, config.appId, game)
            benefit.roulette.init(config.feedConfig as? FeedConfig, benefit.getExternalProfileUseCase!!, benefit.remoteConfigService!!)
            benefit.privacyPolicyManager?.initPrivacyPolicyUiState()
            // Only when the app set a default feed. Its unit settings load in the background and a
            // failure is only logged, so init neither waits for nor throws on it.
            config.feedConfig?.unitId?.let { unitId ->
                component.unitManager.fetchBenefitSettings(unitId)
                    .subscribe({}, { BuzzLog.e(TAG, "unit $unitId not loaded", it) })
            }
            // Also runs in the background. The banner SDK is set up only when both the key and the
            // secret are non-empty, and a failed load is only logged.
            benefit.remoteConfigService?.getBannerAppKeyToSecret()?.subscribe({ (key, secret) ->
                if (key.isNotEmpty() && secret.isNotEmpty()) BuzzBanner().init(key, secret)
            }, { BuzzLog.e(TAG, "banner keys not loaded", it) })
        }

        /**
         * Throws until [init] has run.
         */
        @JvmStatic
        fun getInstance(): BuzzAdBenefit = instance ?: throw IllegalStateException("BuzzAdBenefit is not initialized")

        /**
         * The stored user, or null before [init].
         */
        @JvmStatic
        fun getUserProfile(): UserProfile? = instance?.core?.userProfile

        /**
         * A profile with a user id opens a session for it; null logs out. Before [init] the
         * call is refused: the listener fails with [AdError] NOT_INITIALIZED.
         */
        @JvmStatic
        @JvmOverloads
        fun setUserProfile(userProfile: UserProfile?, listener: SessionReadyListener? = null) {
            val benefit = instance
            if (benefit == null) {
                BuzzLog.e(TAG, "setUserProfile before init")
                listener?.onFailure(AdError(AdError.AdErrorType.NOT_INITIALIZED))
                return
            }
            // Goes to the core, which hands the profile and listener unchanged to its AuthManager.
            benefit.core.setUserProfile(userProfile, listener)
        }
    }
}
