/*
 * Stands in for the roulette feature when it is not integrated, keeping the same
 * BuzzAdBenefitRoulette surface. init does nothing, and every other operation throws
 * IllegalStateException before touching its arguments, so no listener is ever called.
 */
package com.zenvitec.buzzad.benefit

import android.app.Activity
import android.content.Context

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener

/**
 * A [BuzzAdBenefitRoulette] with an empty implementation.
 * This class is used when BuzzRoulette is not integrated; every roulette operation throws.
 */
class UnintegratedBuzzAdBenefitRoulette(
    private val context: Context,
    private val appId: String,
    private val buzzRoulette: SdkFeedGame,
) : BuzzAdBenefitRoulette {
    /**
     * Returns without reading config, use case or remote config service, so setup can run with
     * this class in place. Only the later roulette calls fail.
     */
    override fun init(config: FeedConfig?, getExternalProfileUseCase: GetExternalProfileUseCase, buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService) {
        // do nothing
    }

    /**
     * Throws at once instead of reporting through rouletteAvailabilityListener, so callers waiting
     * on that callback must catch the exception.
     */
    override fun checkRouletteAvailability(
        context: Context,
        userProfile: UserProfile,
        rouletteAvailabilityListener: RouletteAvailabilityListener
    ) {
        throw IllegalStateException("BuzzRoulette is not integrated")
    }

    override fun startRoulette(activity: Activity, rouletteStartListener: RouletteStartListener) {
        throw IllegalStateException("BuzzRoulette is not integrated")
    }

    /**
     * Throws even for a null action, so clearing the action is not possible either.
     */
    override fun setRouletteNotificationAction(action: RouletteNotificationAction?) {
        throw IllegalStateException("BuzzRoulette is not integrated")
    }

    override fun setRouletteNotificationStatus(context: Context, enabled: Boolean, rouletteNotificationStatusListener: RouletteNotificationStatusListener) {
        throw IllegalStateException("BuzzRoulette is not integrated")
    }

    /**
     * No default value is returned here, so a caller reading the status must handle
     * IllegalStateException rather than expect false.
     */
    override fun getRouletteNotificationStatus(): Boolean {
        throw IllegalStateException("BuzzRoulette is not integrated")
    }

    /**
     * As with the other calls, the listener gets no count and the caller gets the exception.
     */
    override fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener) {
        throw IllegalStateException("BuzzRoulette is not integrated")
    }

    override fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
        throw IllegalStateException("BuzzRoulette is not integrated")
    }

}
