/*
 * Single entry point that sets up the ad-benefit SDK and, unless disabled, BuzzBooster, then keeps
 * both in step with the signed-in user. initialize must succeed before setUserProfile, which
 * checks isInitialized and fails otherwise. disableBuzzBooster prevents BuzzBooster setup only
 * when called before initialize. setUserProfile either clears the user in both SDKs or sets it in
 * both, reporting progress through the listener.
 */
package com.zenvitec.sdk

import android.app.Application

import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListener
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.lib.BuzzLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import io.reactivex.plugins.RxJavaPlugins

object ZenvitecSdk {
    /**
     * Stays null until initialize succeeds, and together with feedUnitId it decides isInitialized.
     */
    private var currentApplication: Application? = null
    private var feedUnitId: String? = null
    /**
     * "" means no user is signed in, which is what isUserProfileSet reads.
     */
    private var userId: String = ""
    /**
     * Read by initialize, setUserProfile and the buzzBooster getter. Nothing in this object sets
     * it back to true once it is false.
     */
    private var buzzBoosterEnabled = true

    val versionName: String get() = "5.13.4"

    @JvmStatic
    val isInitialized: Boolean get() = currentApplication != null && feedUnitId != null

    @JvmStatic
    val isUserProfileSet: Boolean get() = userId.isNotEmpty()

    /**
     * Null when disabled, so the `buzzBooster?.` calls below are skipped.
     */
    private val buzzBooster get() = if (buzzBoosterEnabled) BuzzBooster.getInstance() else null

    private fun initBuzzBooster(
        appId: String,
        feedUnitId: String,
        application: Application,
    ) {
        val configuration =
            BuzzBoosterConfig(
                appKey = appId,
                unitId = feedUnitId,
            )
        BuzzBooster.init(application, configuration)

        // The listener only logs each user event at debug level.
        buzzBooster?.addUserEventListener(
            object : UserEventListener {
                override fun onUserEvent(userEvent: UserEvent) {
                    BuzzLog.d("ZenvitecSdk", "BuzzBooster.UserEventListener onUserEvent: $userEvent")
                }
            },
        )

        // Carries over any user ID the ad-benefit SDK already holds, so both SDKs start with the
        // same user.
        BuzzAdBenefit.getUserProfile()?.userId?.let {
            BuzzBooster.setUser(BuzzBoosterUser(it))
        }
    }

    /**
     * Disable BuzzBooster manually. This method should be called before calling init()
     * if you do not want to use the BuzzBooster feature.
     */
    @JvmStatic
    fun disableBuzzBooster() {
        // Set before the try, so the local flag changes even if the next call throws.
        buzzBoosterEnabled = false
        // if BuzzBooster was already initialized,
        // shut down BuzzBooster
        try {
            // Any exception from this call is swallowed, so disableBuzzBooster never throws to its
            // caller.
            BuzzAdBenefitBase.getInstance().isBuzzBoosterEnabled = false
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun initialize(
        application: Application,
        buzzAdBenefitConfig: BuzzAdBenefitConfig,
    ) {
        val feedUnitId = buzzAdBenefitConfig.feedConfig?.unitId

        // Without a feed unit ID nothing is set up and isInitialized stays false.
        if (feedUnitId == null) {
            BuzzLog.e("ZenvitecSdk", "initialize: defaultFeedUnitId is null")
            return
        }

        BuzzAdBenefit.init(application, buzzAdBenefitConfig)

        if (buzzBoosterEnabled) {
            initBuzzBooster(
                appId = buzzAdBenefitConfig.appId,
                feedUnitId = feedUnitId,
                application = application,
            )
        } else {
            // Also switches the flag off inside BuzzAdBenefitBase.
            disableBuzzBooster()
        }

        // Stored last, so isInitialized only turns true after both SDKs have been set up.
        currentApplication = application
        this.feedUnitId = feedUnitId
    }

    @JvmStatic
    fun setUserProfile(
        userId: String?,
        gender: UserProfile.Gender? = null,
        birthYear: Int? = null,
        optInToMarketing: Boolean? = null,
        property: Pair<String, String>? = null,
        listener: ZenvitecSetUserProfileListener? = null,
    ) {
        if (!isInitialized) {
            BuzzLog.e("ZenvitecSdk", "ZenvitecSdk is not initialized. Please call init() first.")
            listener?.onFailure(ZenvitecSetUserProfileListener.ErrorType.NOT_INITIALIZED)
            return
        }

        // A null ID signs out and calls loggedOut. An empty ID clears the user the same way but is
        // reported as INVALID_USER_ID.
        if (userId.isNullOrEmpty()) {
            BuzzAdBenefit.setUserProfile(null)
            if (buzzBoosterEnabled) {
                BuzzBooster.setUser(null)
            }
            this.userId = ""

            if (userId == null) {
                BuzzLog.e("ZenvitecSdk", "Logged Out.")
                listener?.loggedOut()
            } else if (userId.isEmpty()) {
                BuzzLog.e("ZenvitecSdk", "User ID must not be empty.")
                listener?.onFailure(ZenvitecSetUserProfileListener.ErrorType.INVALID_USER_ID)
            }
            return
        }

        this.userId = userId

        // loggedIn fires before the session exists; onSessionReady follows if the session
        // succeeds, onFailure(SESSION_FAILED) if it fails.
        listener?.loggedIn()

        BuzzAdBenefit.setUserProfile(
            UserProfile.Builder(BuzzAdBenefit.getUserProfile())
                .userId(userId)
                .gender(gender)
                .birthYear(birthYear ?: 0)
                .build(),
            object : SessionReadyListener {
                override fun onSuccess() {
                    // The token is read only once the session is ready, and forwarded only when
                    // BuzzBooster is in use.
                    val authToken = BuzzAdBenefitBase.getInstance().core.authManager.authToken
                    if (authToken != null && buzzBoosterEnabled) {
                        BuzzBooster.setAuthorizationToken(authToken)
                    }
                    // Listener callbacks are posted to the main dispatcher whatever thread this
                    // callback runs on.
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.onSessionReady()
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.onFailure(ZenvitecSetUserProfileListener.ErrorType.SESSION_FAILED)
                    }
                }
            },
        )

        // BuzzBooster gets the user right away without waiting for the session. Marketing opt-in
        // and the property are only set when given.
        if (buzzBoosterEnabled) {
            val boosterUser =
                BuzzBoosterUser.Builder().apply {
                    setUserId(userId)
                    optInToMarketing?.also { setOptInMarketing(it) }
                    property?.also { addProperty(it.first, it.second) }
                }.build()
            BuzzBooster.setUser(boosterUser)
        }
    }

    @JvmStatic
    fun delegateRxErrorHandler() {
        // Routes every RxJava error without a receiver through RxErrorHandler, replacing any
        // handler set earlier through RxJavaPlugins.
        RxJavaPlugins.setErrorHandler { RxErrorHandler(it) }
    }
}
