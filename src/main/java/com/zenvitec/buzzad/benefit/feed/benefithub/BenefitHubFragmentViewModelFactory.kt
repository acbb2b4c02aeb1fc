/*
 * Builds a BenefitHubFragmentViewModel from the values the caller passes in and the services a
 * feed component injects. On each create call it looks up the registered FeedComponentProvider,
 * has the component for this feedConfig fill the injected fields, and then checks the requested
 * class. Only after that does it hand the constructor values and the injected fields to the view
 * model. The injection step has to run before any injected field is read.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.profile.BenefitHubProfileBannerUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.dagger.base.Injection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

internal class BenefitHubFragmentViewModelFactory(
    private val feedConfig: FeedConfig,
    private val entryPoint: EntryPoint,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    /**
     * Like the other lateinit fields, this is set only by feedComponent.inject(this). Reading it
     * before injectFeedComponent has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var feedItemLoaderManager: FeedItemLoaderManager

    @Inject
    lateinit var optInPopUseCase: OptInPopUseCase

    @Inject
    lateinit var dailyRewardService: DailyRewardService

    @Inject
    lateinit var feedRemoteConfigService: FeedRemoteConfigService

    @Inject
    lateinit var baseRewardUseCase: BaseRewardUseCase

    @Inject
    lateinit var privacyPolicyManager: PrivacyPolicyManager

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Set through its setter and starts as null. It is passed on as sdkFeedGame exactly as it
     * stands after injection, null included.
     */
    @set:Inject
    var buzzRoulette: SdkFeedGame? = null

    @set:Inject
    var getExternalProfileUseCase: GetExternalProfileUseCase? = null

    @Inject
    lateinit var feedBannerConfigRepository: FeedBannerConfigRepository

    @Inject
    lateinit var remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase

    @Inject
    lateinit var isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase

    @Inject
    lateinit var adIdChangeTrackService: AdIdChangeTrackService

    private fun injectFeedComponent() {
        // The nullable cast turns a missing "BuzzAdBenefit" entry into null, which the elvis
        // operator turns into the IllegalStateException. An entry of another type would still fail
        // the cast with ClassCastException.
        val feedComponentProvider =
            Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")

        // The component is chosen by this factory's feedConfig, so factories built with different
        // configs can receive different services.
        val feedComponent = feedComponentProvider.getFeedComponent(feedConfig)
        feedComponent.inject(this)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Injection runs on every create call and before the class check. The fields are therefore
        // set again each time, even when the check then throws.
        injectFeedComponent()
        // The check passes for BenefitHubFragmentViewModel or any supertype of it. For example,
        // ViewModel::class.java passes, while an unrelated ViewModel subclass throws.
        if (!modelClass.isAssignableFrom(BenefitHubFragmentViewModel::class.java)) {
            throw IllegalArgumentException()
        }

        // The unchecked cast to T matches the check above, which only lets through supertypes of
        // BenefitHubFragmentViewModel. A new BenefitHubProfileBannerUseCase is created on each
        // call rather than injected.
        return BenefitHubFragmentViewModel(
            application = context.applicationContext as Application,
            feedConfig = feedConfig,
            entryPoint = entryPoint,
            mainDispatcher = mainDispatcher,
            ioDispatcher = ioDispatcher,
            defaultDispatcher = defaultDispatcher,
            profileBannerUseCase = BenefitHubProfileBannerUseCase(),
            feedRemoteConfigService = feedRemoteConfigService,
            dailyRewardService = dailyRewardService,
            baseRewardUseCase = baseRewardUseCase,
            privacyPolicyManager = privacyPolicyManager,
            authManager = authManager,
            feedItemLoaderManager = feedItemLoaderManager,
            optInPopUseCase = optInPopUseCase,
            sdkFeedGame = buzzRoulette,
            getExternalProfileUseCase = getExternalProfileUseCase,
            feedBannerConfigRepository = feedBannerConfigRepository,
            remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase,
            isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase,
            adIdChangeTrackService = adIdChangeTrackService,
        ) as T
    }
}
