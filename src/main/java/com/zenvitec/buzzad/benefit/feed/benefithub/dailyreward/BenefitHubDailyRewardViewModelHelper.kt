/*
 * Runs the benefit hub's daily reward flow for a fragment view model. It fetches the reward from
 * the service, decides whether to show the check-in prompt, requests attendance, preloads one
 * interstitial ad and chooses the screen state to return to. Results go back only through the
 * three callbacks passed in, and every Rx subscription is added to the shared composite disposable
 * so the owner can dispose them together. Service work is subscribed on the io scheduler, and
 * results are handled on the Android main thread. showDailyRewardDetailPage starts the
 * interstitial load, and showDailyRewardInterstitial later reads interstitialAd to decide whether
 * the interstitial state can be shown.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.BenefitHubDailyRewardEntryPoint
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no screen state of its own apart from interstitialAd; the current state is always read
 * from viewModel.getState() and changed only through setStateCallback.
 */
internal class BenefitHubDailyRewardViewModelHelper(
    val viewModel: BenefitHubFragmentViewModel,
    val compositeDisposable: CompositeDisposable,
    val dailyRewardService: DailyRewardService,
    val feedRemoteConfigService: FeedRemoteConfigService,
    val setStateCallback: (BenefitHubState) -> Unit,
    val setToastMessageCallback: (String?) -> Unit,
    val setDailyRewardStateCallback: (DailyReward) -> Unit
) {
    /**
     * Assigned only when an ad load returns a non-empty list and never cleared here, so a later
     * empty or failed load keeps the earlier ad.
     */
    var interstitialAd: NativeAd? = null
        private set

    companion object {
        private const val TAG = "BenefitHubDailyRewardViewModelHelper"
    }

    /**
     * Decides on entry whether to show the check-in prompt; it falls back to Idle whenever the
     * prompt must not appear.
     */
    fun checkCheckInAvailable() {
        compositeDisposable.add(
            feedRemoteConfigService.isDailyRewardEnabled
                .flatMap { isDailyRewardEnabled ->
                    if (isDailyRewardEnabled) {
                        dailyRewardService.getDailyReward()
                    } else {
                        // A disabled flag is turned into an error so it takes the same path as a
                        // failed fetch, which sets Idle and logs.
                        Single.error(IllegalStateException("Daily reward is not enabled"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reward: DailyReward ->
                    setDailyRewardStateCallback(reward)

                    // The prompt is shown only if today's attendance is not yet recorded and the
                    // service still allows check-in, for example when "do not show today" has not
                    // been chosen.
                    if (reward.entryPoint.isAttended || !dailyRewardService.isCheckInAvailable()) {
                        // Idle wraps the current state value.
                        setStateCallback(BenefitHubState.Idle(viewModel.getState().value))
                    } else {
                        setStateCallback(BenefitHubState.ShowDailyRewardCheckIn(dailyReward = reward))
                    }
                }, { throwable ->
                    BuzzLog.d(TAG, "checkCheckInAvailable error: $throwable")
                    setStateCallback(BenefitHubState.Idle(viewModel.getState().value))
                }))
    }

    /**
     * Only refreshes the stored reward and never changes the screen state; failures, including the
     * disabled flag, are just logged.
     */
    fun checkDailyReward() {
        compositeDisposable.add(
            feedRemoteConfigService.isDailyRewardEnabled
                .flatMap { isDailyRewardEnabled ->
                    if (isDailyRewardEnabled) {
                        dailyRewardService.getDailyReward()
                    } else {
                        Single.error(IllegalStateException("Daily reward is not enabled"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reward: DailyReward ->
                    setDailyRewardStateCallback(reward)
                }, { e ->
                    BuzzLog.d(TAG, "checkDailyReward error: $e")
                }))
    }

    fun onDailyRewardCheckInClosed(doNotShowToday: Boolean) {
        if (doNotShowToday) {
            // The current time in milliseconds is handed to the service so that it can suppress
            // the prompt for the rest of the day.
            dailyRewardService.doNotShowTodayChecked(System.currentTimeMillis())
        }
        setStateCallback(BenefitHubState.Idle(viewModel.getState().value))
    }

    /**
     * Unlike the two check methods, this path does not consult the remote config flag before
     * fetching the reward.
     */
    fun showDailyRewardDetailPage(dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint) {
        compositeDisposable.add(
            dailyRewardService.getDailyReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reward: DailyReward ->
                    setDailyRewardStateCallback(reward)

                    if (reward.entryPoint.isAttended) {
                        setStateCallback(
                            BenefitHubState.ShowDailyRewardDetailPage(
                                dailyReward = reward,
                                returnState = if (viewModel.getState().value is BenefitHubState.ShowDailyRewardCheckIn) {
                                    BenefitHubState.Idle(viewModel.getState().value)
                                } else {
                                    // Throws if the state has no value yet.
                                    viewModel.getState().value!!
                                }
                            )
                        )
                    } else {
                        // When the user has not attended yet, the detail page is shown only after
                        // requestAttendance succeeds, inside requestDailyRewardAttendance.
                        requestDailyRewardAttendance(dailyRewardEntryPoint)
                        viewModel.getBiEventTracker().sendEvent_DailyReward_ReceiveDailyRewardButtonClick(
                            dailyRewardEntryPoint
                        )
                    }

                    // Starts the ad load in both branches, before any attendance request has
                    // finished.
                    loadInterstitial()
                }, { throwable ->
                    BuzzLog.d(TAG, "showDailyRewardDetailPage error: $throwable")
                    // The throwable is wrapped in AdError so that its error type can select the
                    // toast text.
                    showDailyRewardErrorToast((AdError(throwable)).adErrorType)
                    viewModel.getBiEventTracker().sendEvent_DailyReward_ReceiveDailyRewardButtonClick(
                        dailyRewardEntryPoint
                    )
                })
        )
    }

    /**
     * Fetches the interstitial unit id from the view model and asks the loader for exactly one ad.
     */
    private fun loadInterstitial() {
        compositeDisposable.add(
            viewModel.getDailyRewardInterstitialUnitId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { interstitialUnitId ->
                        NativeAdLoader(interstitialUnitId).loadAds(
                            object : NativeAdLoader.OnAdsLoadedListener {
                                override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                                    // With an empty result, interstitialAd keeps whatever value it
                                    // had.
                                    if (nativeAds.isNotEmpty()) {
                                        interstitialAd = nativeAds.first()
                                    }
                                }

                                override fun onLoadError(error: AdError) {
                                    BuzzLog.d(
                                        TAG, "Failed to load interstitial ad: $error"
                                    )
                                }
                            }, NativeAdLoaderParams.Builder().count(1).build()
                        )
                    },
                    { e ->
                        BuzzLog.d(TAG, "Failed to load interstitial unit id: $e")
                    }
                )
        )
    }

    /**
     * On success the reward, the detail page state, a toast and a received event are all emitted
     * from the attendance result.
     */
    private fun requestDailyRewardAttendance(entryPoint: BenefitHubDailyRewardEntryPoint) {
        compositeDisposable.add(
            dailyRewardService.requestAttendance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setDailyRewardStateCallback(it)
                    setStateCallback(
                        BenefitHubState.ShowDailyRewardDetailPage(
                            dailyReward = it,
                            returnState = if (viewModel.getState().value is BenefitHubState.ShowDailyRewardCheckIn) {
                                BenefitHubState.Idle(viewModel.getState().value)
                            } else {
                                viewModel.getState().value!!
                            }
                        )
                    )
                    // The toast shows the message taken from the attendance result details.
                    setToastMessageCallback(it.details.attendanceResultMessage)
                    viewModel.getBiEventTracker().sendEvent_DailyReward_DailyRewardReceived(
                        it.details.rewardPointAmount,
                        it.details.attendedDays == it.details.maxAttendableDays,
                        it.details.attendedDays,
                        it.details.maxAttendableDays,
                        entryPoint
                    )
                }, { throwable: Throwable ->
                    BuzzLog.d(TAG, "requestAttendance error: $throwable")
                    showDailyRewardErrorToast((AdError(throwable)).adErrorType)
                })
        )
    }

    fun showDailyRewardErrorToast(adErrorType: AdError.AdErrorType) {
        val errorMessageId = when (adErrorType) {
            // Only a connection timeout gets the check-network text; every other type, including
            // unknown ones, gets the try-again text.
            AdError.AdErrorType.CONNECTION_TIMEOUT -> R.string.zenvitec_feed_daily_reward_error_message_check_network
            else -> R.string.zenvitec_feed_daily_reward_error_message_try_again
        }

        // The string is resolved through the application context of the BuzzAdBenefitBase
        // singleton.
        setToastMessageCallback(BuzzAdBenefitBase.getInstance().core.applicationContext.getString(errorMessageId))
    }

    fun showDailyRewardInterstitial() {
        // Coming from the detail page, the interstitial reuses that page's returnState; from any
        // other state it returns to Idle wrapping the current state.
        val returnState = if (viewModel.getState().value is BenefitHubState.ShowDailyRewardDetailPage) {
            (viewModel.getState().value as BenefitHubState.ShowDailyRewardDetailPage).returnState
        } else {
            BenefitHubState.Idle(viewModel.getState().value)
        }
        // Without a loaded ad, the interstitial is skipped and the state goes straight to the
        // return state.
        if (interstitialAd != null) {
            setStateCallback(
                BenefitHubState.ShowDailyRewardInterstitial(
                    returnState = returnState
                )
            )
        } else {
            setStateCallback(returnState)
        }
    }
}
