/*
 * Two paths run through here. Impression and click-beacon URLs are sent on an I/O thread, with
 * nothing returned and failures only logged. Reward, reward-event and conversion calls return the
 * use case's Completable for the caller to subscribe to, with any failure replaced by an error
 * from RewardErrorFactory. The status check maps a failed request from its throwable and a
 * refusing status from the status itself. Both errors come from the same factory, so callers see
 * only completion or an error.
 */
package com.zenvitec.buzzad.benefit.core.ad

import com.zenvitec.buzzad.benefit.core.ad.domain.model.RewardStatusCheckResponse.RewardStatus
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestConversionCheckUseCase
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardCheckStatusUseCase
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardEventUseCase
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardUseCase
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardErrorFactory
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Sends an ad's campaign events: impressions and click beacons to the URLs the ad names, and
 * reward requests to the server, with failures turned into reward errors.
 */
class CampaignEventDispatcher internal constructor(
    private val requestEventUrlUseCase: RequestEventUrlUseCase,
    private val requestRewardUseCase: RequestRewardUseCase,
    private val requestRewardEventUseCase: RequestRewardEventUseCase,
    private val requestConversionCheckUseCase: RequestConversionCheckUseCase,
    private val requestRewardCheckStatusUseCase: RequestRewardCheckStatusUseCase,
    private val rewardErrorFactory: RewardErrorFactory,
) {
    /**
     * Returns at once; the request runs later on an I/O thread.
     */
    fun requestImpression(impressionUrl: String) = fireAndForget(impressionUrl)

    fun requestClickBeacon(clickBeacon: String) = fireAndForget(clickBeacon)

    /**
     * Threads are left to the caller. Completion passes through untouched, and only the error is
     * replaced.
     */
    fun requestReward(adId: Long, sessionKey: String, deviceId: Long): Completable =
        requestRewardUseCase(adId, sessionKey, deviceId).onErrorResumeNext { Completable.error(rewardErrorFactory.create(it)) }

    /**
     * eventType goes to the use case unchanged, and failures are mapped the same way as in
     * requestReward.
     */
    fun requestRewardEvent(adId: Long, sessionKey: String, deviceId: Long, eventType: String): Completable =
        requestRewardEventUseCase(adId, sessionKey, deviceId, eventType).onErrorResumeNext { Completable.error(rewardErrorFactory.create(it)) }

    fun requestConversionCheck(adId: Long, sessionKey: String): Completable =
        requestConversionCheckUseCase(adId, sessionKey).onErrorResumeNext { Completable.error(rewardErrorFactory.create(it)) }

    /**
     * Completes when the reward can still be received or was given; fails with the reason
     * otherwise.
     */
    fun requestRewardCheckStatus(adId: Long, sessionKey: String): Completable =
        requestRewardCheckStatusUseCase(adId, sessionKey)
            .onErrorResumeNext { io.reactivex.Single.error(rewardErrorFactory.create(it)) }
            .flatMapCompletable { status ->
                if (status == RewardStatus.RECEIVABLE || status == RewardStatus.SUCCESS) Completable.complete()
                else Completable.error(rewardErrorFactory.create(status))
            }

    /**
     * The subscription is not kept, so a sent beacon cannot be cancelled. A failure is logged with
     * its URL at debug level and not retried.
     */
    private fun fireAndForget(url: String) {
        requestEventUrlUseCase(url)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { BuzzLog.d(TAG, "event url failed: $url", it) })
    }

    private companion object {
        const val TAG = "CampaignEventDispatcher"
    }
}
