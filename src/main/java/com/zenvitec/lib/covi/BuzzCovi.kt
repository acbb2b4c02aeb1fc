/*
 * Serves as the public entry for video ads: a Dagger component fills four use cases when the
 * object is built, then loadAd fetches ad details and loadView builds the player view. Each method
 * turns the public config, profile and enum types into internal params, runs a use case and
 * reports the result through a caller-supplied listener. loadView wraps the caller's event
 * listener so the ended-or-not state is saved per videoAdKey before each event is forwarded. Every
 * subscription either method creates is added to one CompositeDisposable.
 */
package com.zenvitec.lib.covi

import android.content.Context
import android.view.View
import com.zenvitec.lib.covi.internal.di.DaggerBuzzCoviComponent
import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.model.VideoAdEventListener
import com.zenvitec.lib.covi.internal.domain.model.VideoAdInvalidParameterException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdNoFillException
import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoAdUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoViewUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.UpdatePersistentVideoStatusUseCase
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kr.co.dorlaro.coviad.view.CoviAdPlayerView

class BuzzCovi {
    @Inject
    internal lateinit var loadVideoAdUseCase: LoadVideoAdUseCase

    @Inject
    internal lateinit var loadVideoViewUseCase: LoadVideoViewUseCase<Context, CoviAdPlayerView>

    @Inject
    internal lateinit var updatePersistentVideoStatusUseCase: UpdatePersistentVideoStatusUseCase

    @Inject
    internal lateinit var applyPersistentVideoStatusUseCase: ApplyPersistentVideoStatusUseCase

    /**
     * Both loadAd and loadView add their subscription here.
     */
    private val disposables = CompositeDisposable()

    init {
        // Injection runs in the constructor, so the lateinit use cases are set before any load
        // method reads them; reading one before injection would throw.
        DaggerBuzzCoviComponent.create()
            .inject(this)
    }

    /**
     * Requests ad details with a three-second limit. On success listener.onLoaded gets a
     * BuzzCoviVideoAd; on failure the error type follows the throwable's class: no-fill and
     * invalid-parameter exceptions keep their own types, a TimeoutException (what the limit
     * raises) becomes TIMEOUT, and anything else is UNKNOWN. The error's cause is throwable.cause,
     * not the throwable, so a timeout with no inner cause reports a null cause.
     */
    fun loadAd(
        videoAdKey: String,
        config: BuzzCoviConfig,
        profile: BuzzCoviProfile,
        listener: BuzzCoviAdLoadListener
    ) {
        // Each public enum maps one-to-one onto its internal counterpart; these when expressions
        // have no else branch, so a new public constant fails to compile until it is mapped here.
        // pcode and category pass through unchanged.
        val disposable = loadVideoAdUseCase.execute(
            LoadVideoAdParams(
                videoAdKey = videoAdKey,
                adId = profile.adId,
                age = profile.age,
                gender = when (profile.gender) {
                    BuzzCoviProfile.Gender.MALE -> LoadVideoAdParams.Gender.MALE
                    BuzzCoviProfile.Gender.FEMALE -> LoadVideoAdParams.Gender.FEMALE
                },
                autoPlay = when (config.autoPlay) {
                    BuzzCoviConfig.AutoPlay.ENABLED -> AutoPlay.ENABLED
                    BuzzCoviConfig.AutoPlay.DISABLED -> AutoPlay.DISABLED
                    BuzzCoviConfig.AutoPlay.ON_WIFI -> AutoPlay.ON_WIFI
                },
                pcode = config.pcode,
                category = config.category
            )
        )
            // Give up on the ad request after three seconds
            .timeout(3L, TimeUnit.SECONDS)
            .subscribe(
                { ad ->
                    listener.onLoaded(buildBuzzCoviVideoAd(ad, config))
                },
                { throwable ->
                    listener.onError(
                        BuzzCoviVideoAdError(
                            type = when (throwable) {
                                is VideoAdNoFillException -> BuzzCoviVideoAdError.ErrorType.NOFILL
                                is VideoAdInvalidParameterException -> BuzzCoviVideoAdError.ErrorType.INVALID_PARAMETER
                                is TimeoutException -> BuzzCoviVideoAdError.ErrorType.TIMEOUT
                                else -> BuzzCoviVideoAdError.ErrorType.UNKNOWN
                            },
                            message = throwable.message,
                            cause = throwable.cause
                        )
                    )
                }
            )
        // Keeping the subscription in disposables ties it to this BuzzCovi instance instead of
        // dropping the handle.
        disposables.add(disposable)
    }

    /**
     * Builds the player view for videoAdKey. Unlike loadAd there is no time limit, every failure
     * is reported as UNKNOWN, and the cause is the throwable itself.
     */
    fun loadView(
        context: Context,
        videoAdKey: String,
        autoPlay: BuzzCoviConfig.AutoPlay,
        loadListener: BuzzCoviViewLoadListener,
        videoAdEventListener: BuzzCoviVideoAdEventListener,
        wifiStateChecker: BuzzCoviWifiStateChecker
    ) {
        val disposable = loadVideoViewUseCase.execute(
            LoadVideoViewParams(
                videoAdKey = videoAdKey,
                autoPlay = when (autoPlay) {
                    BuzzCoviConfig.AutoPlay.ENABLED -> AutoPlay.ENABLED
                    BuzzCoviConfig.AutoPlay.DISABLED -> AutoPlay.DISABLED
                    BuzzCoviConfig.AutoPlay.ON_WIFI -> AutoPlay.ON_WIFI
                },
                context = context,
                eventListener = object : VideoAdEventListener {
                    // Replay and start save the ended flag as false and onVideoEnded saves true,
                    // so the stored status for videoAdKey follows the latest play state; each save
                    // happens before the caller's listener is called.
                    override fun onReplay() {
                        updatePersistentVideoStatusUseCase.updateVideoPlayEnded(
                            videoAdKey = videoAdKey,
                            videoPlayEnded = false
                        )
                        videoAdEventListener.onReplay()
                    }

                    override fun onVideoEnded() {
                        updatePersistentVideoStatusUseCase.updateVideoPlayEnded(
                            videoAdKey = videoAdKey,
                            videoPlayEnded = true
                        )
                        videoAdEventListener.onVideoEnded()
                    }

                    override fun onVideoStarted(autoStarted: Boolean) {
                        updatePersistentVideoStatusUseCase.updateVideoPlayEnded(
                            videoAdKey = videoAdKey,
                            videoPlayEnded = false
                        )
                        videoAdEventListener.onVideoStarted(autoStarted)
                    }

                    // Error, landing, pause and resume are forwarded unchanged and leave the
                    // stored status alone.
                    override fun onError() {
                        videoAdEventListener.onError()
                    }

                    override fun onLanding() {
                        videoAdEventListener.onLanding()
                    }

                    override fun onPause() {
                        videoAdEventListener.onPause()
                    }

                    override fun onResume() {
                        videoAdEventListener.onResume()
                    }
                },
                // Delegates the wifi check to the caller's checker
                wifiStateChecker = { wifiStateChecker.isWifiEnabled() }
            )
        )
            .subscribe(
                { viewAndController ->
                    loadListener.onLoaded(
                        viewAndController.first,
                        BuzzCoviVideoController(
                            videoAdKey = videoAdKey,
                            videoController = viewAndController.second,
                            applyPersistentVideoStatusUseCase = applyPersistentVideoStatusUseCase
                        )
                    )
                },
                { throwable ->
                    loadListener.onError(
                        BuzzCoviVideoViewError(
                            type = BuzzCoviVideoViewError.ErrorType.UNKNOWN,
                            message = throwable.message,
                            cause = throwable
                        )
                    )
                }
            )
        // Tracked the same way as the loadAd subscription.
        disposables.add(disposable)
    }

    /**
     * Copies the ad's display fields and takes autoPlay from the caller's config, so the result
     * carries the public enum rather than the internal AutoPlay.
     */
    private fun buildBuzzCoviVideoAd(ad: VideoAd, config: BuzzCoviConfig): BuzzCoviVideoAd {
        return BuzzCoviVideoAd(
            title = ad.title,
            description = ad.description,
            cta = ad.cta,
            iconUrl = ad.iconUrl,
            autoPlay = config.autoPlay
        )
    }

    /**
     * Receives the outcome of loadAd.
     */
    interface BuzzCoviAdLoadListener {
        fun onLoaded(ad: BuzzCoviVideoAd)
        fun onError(error: BuzzCoviVideoAdError)
    }

    /**
     * On success, gets the view along with a controller bound to the same videoAdKey and to
     * applyPersistentVideoStatusUseCase.
     */
    interface BuzzCoviViewLoadListener {
        fun onLoaded(view: View, controller: BuzzCoviVideoController)
        fun onError(error: BuzzCoviVideoViewError)
    }

    /**
     * Declared empty; Kotlin lets extension functions attach to BuzzCovi.Companion.
     */
    companion object
}
