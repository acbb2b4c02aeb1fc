/*
 * Holds the state behind one feed promotion view: the promotion, a navigator that opens the feed,
 * and two streams the view listens to. init stores the promotion, builds the navigator from its
 * source placement and unit, and starts a base reward fetch, and each impression starts another
 * fetch. Fetch results, or 0 on any failure, go out through baseRewardAmount, and clicks go out
 * through openFeed. clear() stops pending fetches and drops the promotion and navigator.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class FeedPromotionViewModel(
    private val feedConfig: FeedConfig,
    private val authManager: AuthManager,
    private val baseRewardUseCase: BaseRewardUseCase
) {
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the values emitted after it
     * subscribes.
     */
    val baseRewardAmount: PublishSubject<Int> = PublishSubject.create()
    val openFeed: PublishSubject<Unit> = PublishSubject.create()

    private val compositeDisposable = CompositeDisposable()

    var feedPromotion: FeedPromotion? = null
    var navigator: BuzzAdNavigator? = null

    /**
     * Only a CAROUSEL placement maps to an entry point type, and any other placement makes init
     * throw IllegalStateException.
     */
    private fun createNavigator(placementType: PlacementType, unitId: String): BuzzAdNavigator {
        val entryPointType = placementType.toEntryPointType()
            ?: throw IllegalStateException("Invalid PlacementType: $placementType")
        return BuzzAdFeed.createFeedNavigator(feedConfig).apply {
            entryPoint = EntryPoint(
                type = entryPointType,
                unitId = unitId
            )
        }
    }

    private fun PlacementType.toEntryPointType(): EntryPoint.Type? =
        if (this == PlacementType.CAROUSEL) EntryPoint.Type.CAROUSEL_SLIDE else null

    private fun currentUserProfile(): UserProfile {
        return authManager.userProfile
    }

    /**
     * A profile counts as registered only when it exists, has both a user id and an ad id, and is
     * not flagged as unregistered.
     */
    private fun isRegisteredProfile(userProfile: UserProfile?): Boolean = userProfile != null && userProfile.userId != null && userProfile.adId != null && !userProfile.isNotRegistered


    private fun fetchBaseRewardAmount(): Single<Int> {
        // Unregistered users get an immediate error instead of a network call, and
        // updateBaseReward turns that error into an emitted 0. The profile is read again for each
        // argument, and userId!! relies on the registration check above.
        return if (isRegisteredProfile(currentUserProfile())) {
            baseRewardUseCase.fetchFeedBaseReward(
                currentUserProfile().userId!!,
                currentUserProfile().adId,
                currentUserProfile().userDeviceId,
                feedConfig.unitId
            ).map{it.amount}
        } else {
            Single.error(Throwable("Cannot fetch base reward amount"))
        }
    }

    /**
     * Each call adds a new subscription, and clear() cancels all of them together.
     */
    private fun updateBaseReward() {
        fetchBaseRewardAmount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                emitBaseReward(it)
            }, {
                BuzzLog.d(TAG, it)
                // A failure is reported as amount 0 so the view falls back to its reward-free
                // title and CTA.
                emitBaseReward(0)
            })
            .addTo(compositeDisposable)
    }

    fun clear() {
        compositeDisposable.clear()
        navigator = null
        feedPromotion = null
    }

    fun init(feedPromotion: FeedPromotion) {
        this.feedPromotion = feedPromotion
        navigator = createNavigator(feedPromotion.fromPlacementType, feedPromotion.fromUnitId)

        updateBaseReward()
    }

    private fun emitBaseReward(rewardAmount: Int) {
        baseRewardAmount.onNext(rewardAmount)
    }

    fun onImpressed() {
        updateBaseReward()
    }

    fun onClick() {
        openFeed.onNext(Unit)
    }

    companion object {
        private const val TAG = "FeedPromotionViewModel"
    }
}
