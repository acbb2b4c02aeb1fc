/*
 * Chooses which SdkFeedGame the feed gets. If the BuzzRoulette classes load at runtime, it returns
 * an adapter that forwards calls to BuzzRoulette. Otherwise it returns a stub that does nothing
 * and reports itself unavailable. The adapter converts this SDK's listener, action and config
 * types into their BuzzRoulette counterparts before handing them over.
 */
package com.zenvitec.buzzad.benefit.interactor

import android.app.Activity
import android.app.Application
import android.content.Context

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.roulette.RouletteBIEventListener
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import com.zenvitec.buzzroulette.BuildConfig
import com.zenvitec.buzzroulette.BuzzRoulette
import com.zenvitec.buzzroulette.BuzzRouletteNotificationAction
import com.zenvitec.buzzroulette.BuzzRouletteNotificationServiceConfig
import com.zenvitec.buzzroulette.BuzzRouletteNotificationStatusListener
import com.zenvitec.buzzroulette.BuzzRouletteStartListener
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single

internal object BuzzRouletteInteractor {
    @JvmStatic
    fun getBuzzRoulette(): SdkFeedGame {
        // The class check runs again on every call and a new object is built each time; a missing
        // library yields the stub rather than an exception.
        return if (!isBuzzRouletteIntegrated()) {
            buildUnintegratedGame()
        } else {
            buildBuzzRoulette()
        }
    }

    /**
     * Probes with Class.forName on two classes; any Throwable, such as a missing-class error, is
     * caught, logged and turned into false.
     */
    private fun isBuzzRouletteIntegrated(): Boolean {
        return try {
            Class.forName(BuildConfig::class.java.name)
            Class.forName(BuzzRoulette::class.java.name)
            true
        } catch (throwable: Throwable) {
            BuzzLog.d(
                BuzzRouletteInteractor::class.java.name,
                "BuzzRoulette not integrated"
            )
            false
        }
    }

    /**
     * Adapter whose properties read BuzzRoulette on each access instead of caching, so
     * isAvailable, isProfileSet and notificationStatus reflect the library's current values.
     */
    private fun buildBuzzRoulette(): SdkFeedGame {
        return object : SdkFeedGame {
            override fun isIntegrated(): Boolean = true

            override val isAvailable: Boolean
                get() = BuzzRoulette.isAvailable()

            override fun setZenvitecEnabled(enabled: Boolean) {
                BuzzRoulette.setZenvitecEnabled(enabled)
            }

            /**
             * The notification count here is BuzzRoulette's available ticket count.
             */
            override fun getNotificationCount(): Single<Int> {
                return BuzzRoulette.getAvailableTicketCount()
            }

            override val isProfileSet: Boolean
                get() = BuzzRoulette.isProfileSet()

            override fun launch(context: Context): Single<Boolean> {
                // Returns BuzzRoulette's own Single unchanged, so its scheduling and result come
                // straight from that library.
                return BuzzRoulette.launch(context)
            }

            override fun init(application: Application, appId: String) {
                BuzzRoulette.initialize(application, appId)
            }

            override fun init(
                application: Application,
                appId: String,
                rouletteBIEventListener: RouletteBIEventListener
            ) {
                // The BI event listener is not passed on; this overload only delegates to the
                // two-argument init.
                init(application, appId)
            }

            override fun start(activity: Activity, listener: FeedGameStartListener?) {
                // Wraps the nullable listener so BuzzRoulette always receives a non-null callback;
                // with a null listener both outcomes are ignored.
                val buzzListener = object : BuzzRouletteStartListener {
                    override fun onFailure() {
                        listener?.onFailure()
                    }

                    override fun onSuccess() {
                        listener?.onSuccess()
                    }
                }
                BuzzRoulette.start(activity, buzzListener)
            }

            override fun setNotificationAction(action: RouletteNotificationAction?) {
                // A null action is passed through as null; otherwise the wrapper returns the
                // action's own click result.
                if (action == null) {
                    BuzzRoulette.setNotificationAction(null)
                } else {
                    val rouletteNotificationAction = object : BuzzRouletteNotificationAction {
                        override fun onNotificationClick(activity: Activity): Boolean {
                            return action.onNotificationClick(activity)
                        }
                    }
                    BuzzRoulette.setNotificationAction(rouletteNotificationAction)
                }
            }

            override val notificationStatus: Boolean
                get() = BuzzRoulette.getNotificationStatus()

            override fun setNotificationStatus(
                context: Context,
                isEnabled: Boolean,
                rouletteNotificationStatusListener: RouletteNotificationStatusListener
            ) {
                // Bridges results field for field: the enabled flag, result code and reason reach
                // the caller's listener unchanged.
                val rouletteListener = object : BuzzRouletteNotificationStatusListener {
                    override fun onStatus(isEnabled: Boolean, resultCode: Int, reason: String) {
                        rouletteNotificationStatusListener.onStatus(isEnabled, resultCode, reason)
                    }
                }
                BuzzRoulette.setNotificationStatus(context, isEnabled, rouletteListener)
            }

            override fun setProfile(externalProfile: ExternalProfile, adid: String) {
                // The profile's extra is sent as its toString() text, alongside the external id
                // and the ad id.
                BuzzRoulette.setProfile(externalProfile.externalId, adid, externalProfile.extra.toString())
            }

            override fun setNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
                // Copies the channel name, both icon resource ids, the text and the title into a
                // new BuzzRoulette config, then registers it.
                val buzzConfig = BuzzRouletteNotificationServiceConfig()
                buzzConfig.setChannelName(rouletteNotificationServiceConfig.channelName)
                buzzConfig.setLargeIconResourceId(rouletteNotificationServiceConfig.largeIconResourceId)
                buzzConfig.setSmallIconResourceId(rouletteNotificationServiceConfig.smallIconResourceId)
                buzzConfig.setText(rouletteNotificationServiceConfig.text)
                buzzConfig.setTitle(rouletteNotificationServiceConfig.title)
                BuzzRoulette.setNotificationServiceConfig(buzzConfig)
            }
        }
    }

    /**
     * Stub used when the library cannot be loaded. Setters and both init overloads do nothing,
     * boolean queries return false, launch emits false and the ticket count fails.
     */
    private fun buildUnintegratedGame(): SdkFeedGame {
        return object : SdkFeedGame {
            override fun isIntegrated(): Boolean = false

            override val isAvailable: Boolean
                get() = false

            override fun setZenvitecEnabled(enabled: Boolean) {
            }

            override fun getNotificationCount(): Single<Int> {
                // The supplier runs on each subscription, and the Throwable it throws becomes the
                // error every subscriber receives, carrying the not-integrated message.
                return Single.error<Int> {
                    throw Throwable("BuzzRoulette not integrated")
                }
            }

            override val isProfileSet: Boolean
                get() = false

            override fun launch(context: Context): Single<Boolean> {
                // Emits false rather than an error, so launch callers see an ordinary unsuccessful
                // result.
                return Single.just(false)
            }

            override fun init(application: Application, appId: String) {
            }

            override fun init(
                application: Application,
                appId: String,
                rouletteBIEventListener: RouletteBIEventListener
            ) {
            }

            /**
             * The listener is never invoked, so neither onSuccess nor onFailure fires.
             */
            override fun start(activity: Activity, listener: FeedGameStartListener?) {
            }

            override fun setNotificationAction(action: RouletteNotificationAction?) {
            }

            override val notificationStatus: Boolean
                get() = false

            override fun setNotificationStatus(
                context: Context,
                isEnabled: Boolean,
                rouletteNotificationStatusListener: RouletteNotificationStatusListener
            ) {
            }

            override fun setProfile(externalProfile: ExternalProfile, adid: String) {
            }

            override fun setNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
            }
        }
    }
}
