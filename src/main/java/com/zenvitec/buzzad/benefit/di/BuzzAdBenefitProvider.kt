/*
 * Holds one shared BuzzAdBenefitComponent and builds per-feature Dagger components from the
 * dependencies it exposes. createBuzzAdBenefitComponent must run first, because every other getter
 * reads the lateinit buzzAdBenefitComponent and throws UninitializedPropertyAccessException before
 * it is set. Feed components are built fresh on each call and recorded by unit ID, so
 * getLastFeedComponent returns the most recent one. Native and interstitial components come from
 * factories on the shared component and are not stored here. The extauth component is created once
 * and then reused.
 */
package com.zenvitec.buzzad.benefit.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthComponentProvider
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.di.DaggerFeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponent
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponentProvider

/**
 * BuzzAd Feature 의 [Component][dagger.Component] 들의 생명주기를 관리하고 제공하는 BuzzAd 내부 용 클래스
 */
internal class BuzzAdBenefitProvider :
    BuzzAdBenefitComponent.BuzzAdProvider,
    FeedComponentProvider,
    NativeComponentProvider,
    InterstitialComponentProvider,
    ExtauthComponentProvider {

    /**
     * Maps each unit ID to the feed component most recently built for it; a later build for the
     * same unit replaces the earlier entry.
     */
    private val feedComponents = hashMapOf<String, FeedComponent>()
    /**
     * Null until the first getExtauthComponent call, then kept for the life of this provider.
     */
    private var extauthComponent: ExtauthComponent? = null

    /**
     * Assigned only inside createBuzzAdBenefitComponent; every getter below depends on it.
     */
    lateinit var buzzAdBenefitComponent: BuzzAdBenefitComponent

    override fun createBuzzAdBenefitComponent(context: Context, config: BuzzAdBenefitConfig): BuzzAdBenefitComponent {
        // Only the first call builds the component. Later calls return that same instance and
        // ignore the context and config they are given.
        if (!this::buzzAdBenefitComponent.isInitialized) {
            buzzAdBenefitComponent =
                DaggerBuzzAdBenefitComponent.factory().create(context, config.appId, config)
        }
        return buzzAdBenefitComponent
    }

    override fun getFeedComponent(unitId: String): FeedComponent {
        val buzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig
        // Uses the FeedConfig registered for this unit, or falls back to a default built from the
        // ID alone. For example, an unregistered "unitA" gets FeedConfig.Builder("unitA").build().
        val feedConfig = buzzAdBenefitConfig
            .getUnitConfig(unitId, FeedConfig::class.java) ?: FeedConfig.Builder(unitId).build()

        // A new component graph is created on every call rather than reusing the one stored for
        // this unit.
        val feedComponent = DaggerFeedComponent.factory()
            .create(
                buzzAdBenefitComponent.context,
                buzzAdBenefitComponent.appId,
                unitId,
                feedConfig,
                buzzAdBenefitConfig,
                buzzAdBenefitComponent.privacyPolicyGrantUseCase,
                buzzAdBenefitComponent.privacyPolicyUiUseCase,
                buzzAdBenefitComponent.retrofit,
                buzzAdBenefitComponent.unitManager,
                buzzAdBenefitComponent.optInAndShowPopCommand,
                buzzAdBenefitComponent.authManager,
                buzzAdBenefitComponent.isRestrictedByFamiliesPolicyUseCase,
                buzzAdBenefitComponent.baseRewardUseCase,
                buzzAdBenefitComponent.getExternalProfileUseCase,
                buzzAdBenefitComponent.buzzRoulette,
                buzzAdBenefitComponent.dataStore,
            )

        // Overwrites any earlier entry, so getLastFeedComponent reflects only the latest call for
        // this unit.
        feedComponents[unitId] = feedComponent

        return feedComponent
    }

    /**
     * Works like the unit-ID overload, but takes the caller's FeedConfig as given and skips the
     * lookup in the shared config.
     */
    override fun getFeedComponent(feedConfig: FeedConfig): FeedComponent {
        val feedComponent = DaggerFeedComponent.factory()
            .create(
                buzzAdBenefitComponent.context,
                buzzAdBenefitComponent.appId,
                feedConfig.unitId,
                feedConfig,
                buzzAdBenefitComponent.buzzAdBenefitConfig,
                buzzAdBenefitComponent.privacyPolicyGrantUseCase,
                buzzAdBenefitComponent.privacyPolicyUiUseCase,
                buzzAdBenefitComponent.retrofit,
                buzzAdBenefitComponent.unitManager,
                buzzAdBenefitComponent.optInAndShowPopCommand,
                buzzAdBenefitComponent.authManager,
                buzzAdBenefitComponent.isRestrictedByFamiliesPolicyUseCase,
                buzzAdBenefitComponent.baseRewardUseCase,
                buzzAdBenefitComponent.getExternalProfileUseCase,
                buzzAdBenefitComponent.buzzRoulette,
                buzzAdBenefitComponent.dataStore,
            )

        feedComponents[feedConfig.unitId] = feedComponent

        return feedComponent
    }

    override fun getLastFeedComponent(unitId: String): FeedComponent? {
        // Returns null when no feed component has been built for this unit yet.
        return feedComponents[unitId]
    }

    override fun getNativeComponent(unitId: String): NativeComponent {
        // Creates a new component on each call and keeps no reference to it.
        return buzzAdBenefitComponent.nativeComponentFactory.create(unitId)
    }

    override fun getInterstitialComponent(unitId: String): InterstitialComponent {
        return buzzAdBenefitComponent.interstitialComponentFactory.create(unitId)
    }

    override fun getExtauthComponent(): ExtauthComponent {
        // Built on the first call from the shared component's context; later calls return the same
        // instance.
        if (extauthComponent == null) {
            extauthComponent = DaggerExtauthComponent.factory().create(
                buzzAdBenefitComponent.context,
            )
        }
        // The branch above has just assigned the value if it was null, so it is non-null here.
        return extauthComponent!!
    }
}
