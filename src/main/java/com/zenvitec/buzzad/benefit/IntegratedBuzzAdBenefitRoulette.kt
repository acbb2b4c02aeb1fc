/*
 * Adapts an SdkFeedGame roulette to the BuzzAdBenefitRoulette interface, connecting it to an
 * external-profile use case and a remote-config service. init stores these collaborators,
 * initializes the game, and registers a session-ready receiver that pushes the user's external
 * profile into the game. An availability check builds an Rx Single that fetches and applies that
 * profile if needed, reads the remote roulette flag, applies it, and then launches. Work is
 * subscribed on the io scheduler, results are observed on the main thread, and every subscription
 * is collected in one CompositeDisposable. init must run before any method that reads the lateinit
 * services.
 */
package com.zenvitec.buzzad.benefit

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class IntegratedBuzzAdBenefitRoulette(
    private val context: Context,
    private val appId: String,
    private val buzzRoulette: SdkFeedGame
) : BuzzAdBenefitRoulette {
    /**
     * Set only by init; reading it or getExternalProfileUseCase before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService
    private lateinit var getExternalProfileUseCase: GetExternalProfileUseCase
    /**
     * May stay null, in which case the session sync does nothing and an availability check without
     * a profile reports not available.
     */
    private var feedConfig: FeedConfig? = null
    private val disposables = CompositeDisposable()
    companion object {
        const val TAG = "BuzzAdBenefitRoulette"
    }

    override fun init(
        feedConfig: FeedConfig?,
        getExternalProfileUseCase: GetExternalProfileUseCase,
        buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService
    ) {
        // The fields are assigned before initBuzzRoulette because the session-ready receiver it
        // registers reads getExternalProfileUseCase and feedConfig.
        this.feedConfig = feedConfig
        this.getExternalProfileUseCase = getExternalProfileUseCase
        this.buzzAdBenefitRemoteConfigService = buzzAdBenefitRemoteConfigService
        initBuzzRoulette()
    }

    fun initBuzzRoulette() {
        // Assumes the application context is the Application instance; otherwise the cast throws
        // ClassCastException.
        buzzRoulette.init(context.applicationContext as Application, appId)

        SessionEventBroadcastManager.registerSessionReadyBroadcastReceiver(
            context,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Reads the profile when the broadcast arrives rather than when the receiver
                    // is registered, so it sees the session's current user.
                    val userProfile = BuzzAdBenefit.getInstance().core.userProfile
                    // TextUtils.isEmpty is true for both null and "", so the sync is skipped until
                    // a user id exists.
                    if (!TextUtils.isEmpty(userProfile.userId)) {
                        // Passes the feedConfig field as it is at broadcast time, so it reflects
                        // the value from the latest init call.
                        syncExternalProfile(userProfile.adId, feedConfig)
                    }
                }

            },
            BuzzAdBenefit.getInstance().core.userProfile
        )
    }

    private fun syncExternalProfile(userAdId: String?, feedConfig: FeedConfig?) {
        // A null ad id ends the sync, so the later setProfile call always gets a non-null id.
        userAdId ?: return

        // Fetches and applies the external profile only while the roulette has none yet
        if (!buzzRoulette.isProfileSet && feedConfig != null) {
            // The profile is requested on the io scheduler and applied on the main thread; a
            // failure is only logged, so the roulette stays without a profile.
            getExternalProfileUseCase.execute(feedConfig.unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { externalProfile ->
                        setBuzzRouletteProfile(externalProfile, userAdId!!)
                    }, { throwable ->
                        BuzzLog.e(TAG, "Fail to get externalProfile: $throwable")
                    }
                ).also { disposables.add(it) }
        }
    }

    override fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener) {
        getBuzzRouletteNotificationCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { count ->
                    rouletteAvailableTicketCountListener.onCountFetched(count)
                }, {
                    // Any error is reported as a count of zero, so the listener is called on
                    // success and on failure alike.
                    rouletteAvailableTicketCountListener.onCountFetched(0)
                }
            ).also { disposables.add(it) }
    }

    override fun checkRouletteAvailability(
        context: Context,
        userProfile: UserProfile,
        rouletteAvailabilityListener: RouletteAvailabilityListener
    ) {
        // When the roulette has no profile yet, the external profile is fetched and applied before
        // launching. If init was called with a null FeedConfig, the Rx chain fails and the
        // listener is told the roulette is not available.
        val checkAvailable = when {
            // Single.defer delays the feedConfig check until subscription, so a missing config
            // reaches the error handler below instead of being thrown from this method.
            !buzzRoulette.isProfileSet -> Single.defer {
                setRouletteProfileUserAndLaunch(
                    context,
                    userProfile,
                    (feedConfig ?: throw IllegalStateException("FeedConfig is not set")).unitId
                )
            }
            else -> rouletteLaunch(context)
        }

        checkAvailable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { isAvailable ->
                    if (isAvailable && buzzRoulette.isAvailable) {
                        rouletteAvailabilityListener.onAvailable()
                    } else {
                        rouletteAvailabilityListener.onNotAvailable()
                    }
                },
                {
                    rouletteAvailabilityListener.onNotAvailable()
                }
            ).also { disposables.add(it) }
    }

    fun rouletteLaunch(context: Context): Single<Boolean> {
        // The remote flag is applied to the roulette before launch, so the launch sees the current
        // remote-config value.
        return isFeedRouletteEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { isRouletteEnabled ->
                setBuzzRouletteZenvitecEnabled(isRouletteEnabled)
                buzzRouletteLaunch(context)
            }.doOnError {
                // doOnError only logs; the error still reaches the subscriber, which turns it into
                // onNotAvailable.
                BuzzLog.e(TAG, "Fail to get isFeedRouletteEnabled: $it")
            }
    }

    /**
     * Runs in a fixed order: fetch the profile, set it, read the remote flag, set it, then launch.
     * A failure at any step skips the rest and ends the Single with an error.
     */
    fun setRouletteProfileUserAndLaunch(context: Context, profile: UserProfile, unitId: String): Single<Boolean> {
        return getExternalProfile(unitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // A null adId throws NullPointerException inside flatMap, which ends the chain
                // with an error rather than crashing the caller.
                setBuzzRouletteProfile(it, profile.adId!!)
                isFeedRouletteEnabled()
            }
            .flatMap { isRouletteEnabled ->
                setBuzzRouletteZenvitecEnabled(isRouletteEnabled)
                buzzRouletteLaunch(context)
            }
            .doOnError {
                BuzzLog.e(TAG, "Fail to setRouletteProfileUserAndLaunch: $it")
            }
    }

    /**
     * Returns the game's launch Single as is; its Boolean is the launch result checked in
     * checkRouletteAvailability.
     */
    fun buzzRouletteLaunch(context: Context): SingleSource<Boolean> = buzzRoulette.launch(context)

    fun getBuzzRouletteNotificationCount() =
        buzzRoulette.getNotificationCount()

    fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        return getExternalProfileUseCase.execute(unitId)
    }

    override fun getRouletteNotificationStatus(): Boolean {
        // Read straight from the game on each call, with no caching here.
        return buzzRoulette.notificationStatus
    }

    fun isFeedRouletteEnabled(): Single<Boolean> {
        return buzzAdBenefitRemoteConfigService.isFeedRouletteEnabled()
    }

    /**
     * Sets the roulette's zenvitecEnabled flag to the remote-config value.
     */
    fun setBuzzRouletteZenvitecEnabled(zenvitecEnabled: Boolean) {
        buzzRoulette.setZenvitecEnabled(zenvitecEnabled)
    }

    fun setBuzzRouletteProfile(externalProfile: ExternalProfile, adId: String) {
        // Shared by the session-ready sync and the pre-launch path; after it runs, isProfileSet
        // decides whether later checks fetch the profile again.
        buzzRoulette.setProfile(externalProfile, adId)
    }

    override fun setRouletteNotificationAction(action: RouletteNotificationAction?) {
        buzzRoulette.setNotificationAction(action)
    }

    override fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
        buzzRoulette.setNotificationServiceConfig(rouletteNotificationServiceConfig)
    }

    override fun setRouletteNotificationStatus(
        context: Context,
        enabled: Boolean,
        rouletteNotificationStatusListener: RouletteNotificationStatusListener
    ) {
        buzzRoulette.setNotificationStatus(context, enabled, rouletteNotificationStatusListener)
    }

    override fun startRoulette(
        activity: Activity,
        rouletteStartListener: RouletteStartListener
    ) {
        // Wraps the caller's listener so the game's success and failure callbacks pass through one
        // to one.
        buzzRoulette.start(activity, object : FeedGameStartListener {
            override fun onSuccess() {
                rouletteStartListener.onSuccess()
            }

            override fun onFailure() {
                rouletteStartListener.onFailure()
            }
        })
    }
}
