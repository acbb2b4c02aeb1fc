/*
 * Defines the closed set of states a benefit hub flow can be in, grouped by the section comments
 * into init, initial loading, idle, loading, error and finish. Each state is either a singleton
 * object with no data or a data class holding what that step needs, such as a loaded item list, a
 * reward, a privacy manager or an ad error. Some states hold an earlier or return state so that a
 * later step can resume from it.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager

/**
 * Because the class is sealed, a when expression over it can be exhaustive without an else branch,
 * so adding a state forces each such expression to handle it.
 */
sealed class BenefitHubState {
    // INIT
    data class Created(
        val beforeState: BenefitHubState?,
    ) : BenefitHubState()

    object ProfileIsSet : BenefitHubState()

    object UnrestrictedByFamiliesPolicy : BenefitHubState()

    data class ConfigsLoaded(
        val feedRemoteConfig: FeedRemoteConfig,
    ) : BenefitHubState()

    object PrivacyPolicyGranted : BenefitHubState()

    // INITIAL LOADING
    object InitialListLoading : BenefitHubState()

    data class InitialListLoaded(
        val itemList: List<FeedListItem>,
    ) : BenefitHubState()

    object CheckAdIdChanged : BenefitHubState()

    object ShowAdIdChangedDialog : BenefitHubState()

    object CheckBaseReward : BenefitHubState()

    data class ShowBaseRewardPopup(
        val baseReward: String,
    ) : BenefitHubState()

    object CheckDailyReward : BenefitHubState()

    data class ShowDailyRewardCheckIn(
        val dailyReward: DailyReward,
    ) : BenefitHubState()

    /**
     * Both dailyReward and returnState are non-null, so a caller must always supply a state to
     * resume from.
     */
    data class ShowDailyRewardDetailPage(
        val dailyReward: DailyReward,
        val returnState: BenefitHubState,
    ) : BenefitHubState()

    data class ShowDailyRewardInterstitial(
        val returnState: BenefitHubState,
    ) : BenefitHubState()

    // IDLE: Ready
    data class Idle(
        val beforeState: BenefitHubState?,
    ) : BenefitHubState()

    // LOADING
    object ListLoading : BenefitHubState()

    data class ListLoaded(
        val itemList: List<FeedListItem>,
        val scrollTo: BenefitHubFragment.ScrollTo,
    ) : BenefitHubState()

    object ShowProfileBottomSheet : BenefitHubState()

    data class ShowPopActivationModalDialog(
        val optInPopUseCase: OptInPopUseCase,
    ) : BenefitHubState()

    // ERROR
    object ProfileNotSetError : BenefitHubState()

    object RestrictedByFamiliesPolicyError : BenefitHubState()

    data class PrivacyPolicyNotGrantedError(
        val privacyPolicyManager: PrivacyPolicyManager,
    ) : BenefitHubState()

    data class PrivacyPolicyRevokedError(
        val privacyPolicyManager: PrivacyPolicyManager,
    ) : BenefitHubState()

    data class NetworkError(
        val adError: AdError,
    ) : BenefitHubState()

    /**
     * Unlike NetworkError and ServerError, this state also carries a non-null beforeState
     * alongside the AdError.
     */
    data class CampaignError(
        val adError: AdError,
        val beforeState: BenefitHubState,
    ) : BenefitHubState()

    data class ServerError(
        val adError: AdError,
    ) : BenefitHubState()

    // FINISH
    object Finish : BenefitHubState()

    /**
     * Object states compare by identity and data class states by their fields, so two UnknownError
     * values with the same debugMessage are equal.
     */
    data class UnknownError(
        val debugMessage: String,
    ) : BenefitHubState()
}
