/*
 * Keeps the current user profile in the data store and opens a server session for it.
 * setUserProfile stores the profile, loads the advertising id and writes it into the profile, then
 * asks for a session. On success it writes back the session key and device id and publishes a
 * ready event. Every step reads the profile fresh from the store, so the store, not a field, is
 * the shared state. The key that getAuthToken reads therefore appears only after the session
 * request succeeds.
 */
package com.zenvitec.buzzad.benefit.core.auth

import android.content.Context
import android.os.Build
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase
import com.zenvitec.buzzad.benefit.event.SessionChangedEvent
import com.zenvitec.buzzad.benefit.event.SessionReadyEvent
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.lib.session.domain.SessionUseCase
import com.zenvitec.lib.session.domain.model.SessionRequest
import io.reactivex.disposables.Disposable
import retrofit2.Retrofit
import java.util.Locale

/**
 * Keeps the user profile in the data store and opens the user's session on the server; the
 * session key is the auth token of later requests.
 */
class AuthManager(
    private val context: Context,
    private val appId: String,
    private val dataStore: DataStore,
    private val clearUserContextUsecase: ClearUserContextUsecase,
    private val sessionUseCase: SessionUseCase,
    private val loadAdIdUseCase: LoadAdIdUseCase,
    private val privacyPolicyManager: PrivacyPolicyManager,
    private val retrofit: Retrofit,
    private val config: BuzzAdBenefitBaseConfig,
) : BuzzAdSessionRepository {

    /**
     * Built with this manager as its session repository, so the policy check reads the same stored
     * profile.
     */
    internal val isRestrictedByFamiliesPolicyUseCase = IsRestrictedByFamiliesPolicyUseCase(config, this)

    /**
     * The pending ad-id and session chain, kept so that a later setUserProfile can cancel it.
     */
    private var sessionDisposable: Disposable? = null

    /**
     * The stored profile, or an empty one when none was set.
     */
    override fun getUserProfile(): UserProfile =
        dataStore.get(KEY_USER_PROFILE, UserProfile::class.java) ?: UserProfile()

    override fun getAuthToken(): String? = getUserProfile().sessionKey

    /**
     * True once a session key is stored. After a change of user, that is only once the new session
     * request has succeeded.
     */
    override fun hasSession(): Boolean = getAuthToken() != null

    /**
     * A profile with a user id is stored and a session is asked for it; the listener hears the
     * outcome. A null profile, or one without a user id, logs out: the stored profile, session
     * and user context are cleared.
     */
    fun setUserProfile(userProfile: UserProfile?, listener: SessionReadyListener? = null) {
        // Disposed first, so a slower earlier request cannot write its session key over the
        // profile set now.
        sessionDisposable?.dispose()
        val previous = getUserProfile()
        // An empty user id counts as none, the same as a null profile.
        if (userProfile?.userId.isNullOrEmpty()) {
            dataStore.delete(KEY_USER_PROFILE)
            sessionUseCase.clearSession()
            clearUserContextUsecase()
            // Logout publishes a session change but no ready event, and the listener is never
            // called.
            RxBus.publish(SessionChangedEvent())
            return
        }
        // For the same user the given profile is stored as given, session fields included. For a
        // new user its session key and device id are cleared first, so no old session carries
        // over.
        val sameUser = previous.userId == userProfile!!.userId
        val profile = if (sameUser) userProfile else UserProfile.Builder(userProfile).sessionKey(null).userDeviceId(0L).build()
        dataStore.set(KEY_USER_PROFILE, profile)
        if (!sameUser) {
            clearUserContextUsecase()
            // A same-user update publishes no change event and keeps the user context.
            RxBus.publish(SessionChangedEvent())
        }
        sessionDisposable = loadAdIdUseCase(context)
            .flatMap { adId ->
                dataStore.set(KEY_USER_PROFILE, UserProfile.Builder(getUserProfile())
                    .adId(adId.id).adIdLimitTrackingEnabled(adId.isLimitAdTrackingEnabled).build())
                // The ad id is stored before the request is built, because the request takes it
                // from the stored profile.
                sessionUseCase.requestSession(buildSessionRequest(getUserProfile()))
            }
            .subscribe({ session ->
                dataStore.set(KEY_USER_PROFILE, UserProfile.Builder(getUserProfile())
                    .sessionKey(session.sessionKey).userDeviceId(session.deviceId).build())
                // The event and the listener come only after the new key is stored, so a
                // getAuthToken call from onSuccess sees it.
                RxBus.publish(SessionReadyEvent())
                listener?.onSuccess()
            }, { throwable ->
                BuzzLog.e(TAG, "session request failed", throwable)
                // On failure the profile keeps whatever session key was stored above, which is
                // none for a new user.
                listener?.onFailure(throwable)
            })
    }

    private fun buildSessionRequest(profile: UserProfile): SessionRequest {
        val metrics = context.resources.displayMetrics
        // Resolution puts height first: a screen 1080 wide and 2340 tall sends "2340x1080".
        return SessionRequest(
            appId = appId,
            userId = profile.userId,
            adId = profile.adId,
            deviceName = Build.MODEL,
            locale = Locale.getDefault().toString(),
            resolution = "${metrics.heightPixels}x${metrics.widthPixels}",
            gender = profile.gender?.value,
            birthYear = profile.birthYear,
        )
    }

    private companion object {
        const val TAG = "AuthManager"
        /**
         * Store key of the profile; changing it would lose profiles stored under the old key.
         */
        const val KEY_USER_PROFILE = "com.zenvitec.buzzad.benefit.core.auth.USER_PROFILE"
    }
}
