/*
 * Runs the referral-code screen. The UI calls loadInitialState, then verify or authorize with the
 * entered code, and observes viewState as it moves through Loading, Idle, Verified, Authorized or
 * Error. Verify and authorize follow the same path: they reject an empty code and post Loading.
 * They then fetch the referral campaign for userId to get the target URL, call the matching use
 * case, and zip the result with a fresh brand theme fetch. All subscriptions go into one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class ReferralViewModel(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    private val userId: String
) : ViewModel() {

    /**
     * Idle, Verified and Authorized each carry the BrandColorTheme fetched by the request that
     * produced them.
     */
    sealed class ViewState {
        object Loading : ViewState()

        data class Idle(val brandColorTheme: BrandColorTheme) : ViewState()
        data class Verified(val brandColorTheme: BrandColorTheme) : ViewState()
        data class Authorized(
            val brandColorTheme: BrandColorTheme,
            val campaignRewardMessage: CampaignRewardMessage
        ) : ViewState()

        /**
         * Callers here set either message, taken from a server response, or messageStringRes, for
         * empty input or a failed request, never both.
         */
        data class Error(
            val message: String? = null,
            val messageStringRes: Int? = null
        ) : ViewState()
    }

    /**
     * Holds the subscriptions started by loadInitialState, verify and authorize, so onCleared can
     * cancel any still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only written with postValue, which hands the value to the main thread. If several posts
     * happen before the main thread runs, observers may see only the last one.
     */
    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    override fun onCleared() {
        // After dispose, any disposable added later is disposed at once, so a late call cannot
        // deliver a result.
        disposables.dispose()

        super.onCleared()
    }

    /**
     * Fetches the referral campaign and extracts its referral details.
     */
    private fun fetchReferral(): Single<Referral> =
        fetchCampaign(userId, CampaignType.Referral)
            .subscribeOn(Schedulers.io())
            .map { ((it.details.type as com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Referral).component.campaignReferral.referral) }

    private fun validateCode(code: String): Boolean {
        // Only the empty string is rejected; a code of spaces reaches the server. On rejection,
        // Error is posted without a Loading state first.
        if (code.isEmpty()) {
            mutableViewState.postValue(ViewState.Error(null, R.string.bst_referral_input_code_text))
            return false
        }

        return true
    }

    /**
     * Shows Loading, then Idle with the brand theme, or the retry error if the theme cannot be
     * loaded.
     */
    fun loadInitialState() {
        mutableViewState.postValue(ViewState.Loading)

        val disposable = fetchBrandColorTheme()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableViewState.postValue(ViewState.Idle(it)) },
                { mutableViewState.postValue(ViewState.Error(messageStringRes = R.string.bst_retry_suggestion_message)) }
            )

        disposables.add(disposable)
    }

    fun verify(code: String) {
        if (!validateCode(code)) {
            return
        }

        mutableViewState.postValue(ViewState.Loading)

        // The campaign must be fetched first because it holds the verification URL; flatMap runs
        // the two calls in that order.
        val verifyReferralRequest = fetchReferral()
            .flatMap { referral -> verifyReferral(code, referral.verificationUrl, userId) }

        // zip emits only once both sources succeed. If either fails, the request ends in the retry
        // error; for example, a failed campaign fetch posts bst_retry_suggestion_message even when
        // the theme loads.
        val disposable = Single.zip(
            verifyReferralRequest, fetchBrandColorTheme()
        ) { verifyResponse, brandColorTheme -> verifyResponse to brandColorTheme }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (verifyResponse, brandColorTheme) ->
                    if (verifyResponse.verified) {
                        mutableViewState.postValue(ViewState.Verified(brandColorTheme))
                    } else {
                        // A completed call with verified false is not an error in the stream, so
                        // the server's own message is shown instead of the retry text.
                        mutableViewState.postValue(ViewState.Error(message = verifyResponse.message))
                    }
                },
                { mutableViewState.postValue(ViewState.Error(messageStringRes = R.string.bst_retry_suggestion_message)) }
            )

        disposables.add(disposable)
    }

    fun authorize(code: String) {
        if (!validateCode(code)) {
            return
        }

        mutableViewState.postValue(ViewState.Loading)

        val authorizeReferralRequest = fetchReferral()
            .flatMap { referral -> authorizeReferral(code, referral.authorizationUrl, userId) }

        val disposable = Single.zip(
            authorizeReferralRequest, fetchBrandColorTheme()
        ) { authorizeResponse, brandColorTheme -> authorizeResponse to brandColorTheme }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (authorizeResponse, brandColorTheme) ->
                    if (authorizeResponse.authorized) {
                        // rewardMessage is taken as present whenever authorized is true.
                        mutableViewState.postValue(ViewState.Authorized(brandColorTheme, authorizeResponse.rewardMessage!!))
                    } else {
                        mutableViewState.postValue(ViewState.Error(message = authorizeResponse.errorMessage))
                    }
                },
                { mutableViewState.postValue(ViewState.Error(messageStringRes = R.string.bst_retry_suggestion_message)) }
            )

        disposables.add(disposable)
    }
}
