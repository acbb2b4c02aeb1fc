/*
 * Serves as the SDK's entry point: init builds one BuzzBooster, whose constructor creates the
 * Dagger component and fills the injected fields, and stores it in the companion's volatile
 * instance, which getInstance and the static notification and token helpers read. setUser needs
 * init to have run first, because it reads the component that the constructor sets; it records the
 * user in companion state, emits on the logged-in subject and builds or drops the per-user
 * components and campaign setup. Sending an event needs a set user; it then fetches the config on
 * the io scheduler, keeps it only if the SDK flag is on, and hands it to ConfigEventSender. Each
 * such subscription is kept in a CompositeDisposable that destroy clears.
 */
package com.zenvitec.booster.external

import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Patterns
import io.reactivex.subjects.BehaviorSubject
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.di.BuzzBoosterComponent
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.di.DaggerBuzzBoosterComponent
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.event.domain.SendEvent
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import com.zenvitec.booster.internal.feature.user.domain.SetUserProfileEventValuesKey
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.log.LogMessage
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import javax.inject.Inject
import org.json.JSONObject

/**
 * Holds the collaborators for one SDK setup; because the constructor is private, instances come
 * only from init.
 */
@BuzzBoosterScope
class BuzzBooster private constructor(
    context: Context,
    private val buzzBoosterConfig: BuzzBoosterConfig
) {
    /**
     * True when the host app is built debuggable; setUser uses it to reject email-like user ids
     * only in such builds.
     */
    private val debuggable: Boolean

    /**
     * Holds the event-sending subscriptions so destroy can dispose those still running.
     */
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var errorTracker: SentryLight

    @Inject
    internal lateinit var inAppMessageNavigator: InAppMessageNavigator

    @Inject
    internal lateinit var fcmNotificationHandler: FCMNotificationHandler

    @Inject
    internal lateinit var fetchBuzzBoosterConfig: FetchBuzzBoosterConfig

    @Inject
    internal lateinit var authorizationTokenManager: AuthorizationTokenManager

    /**
     * Created directly rather than injected; the JSON overload uses it to build a map, and
     * ConfigEventSender maps the values again before sending.
     */
    internal val eventValueMapper: EventValueMapper

    @Inject
    internal lateinit var sendEvent: SendEvent

    @Inject
    internal lateinit var localUserDataSource: LocalUserDataSource

    @Inject
    internal lateinit var pageNavigator: PageNavigator

    init {
        debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        eventValueMapper = EventValueMapper()

        // Resolves the booster API base URL that the component's network setup is built with.
        val baseUrl = ServerUrlSettings.get(ServerDomain.BOOSTER_API, "/").url

        // Assigns the companion-level component, so each init replaces the graph that setUser and
        // the other static code read, not only this instance's.
        buzzBoosterComponent = DaggerBuzzBoosterComponent
            .builder()
            .applicationContext(context)
            .appKey(buzzBoosterConfig.appKey)
            .baseUrl(baseUrl)
            .unitId(buzzBoosterConfig.unitId)
            .build()

        // Must run after the component is built, since it fills the lateinit fields used by every
        // method below.
        buzzBoosterComponent.inject(this)

        // Gives the same component to UserEventTracker, whose listener list the add and remove
        // methods edit.
        UserEventTracker.init(buzzBoosterComponent)
    }

    /**
     * Broadcasts a request to finish the booster activity identified by [tag].
     */
    fun finishActivity(context: Context, tag: BuzzBoosterActivityTag) {
        // A receiver must register for this action and read the tag under this extra key for the
        // request to reach the activity.
        val intent = Intent("BUZZ_BOOSTER_FINISH_ACTIVITY")
        intent.putExtra("BUZZ_BOOSTER_ACTIVITY", tag)
        context.sendBroadcast(intent)
    }

    /**
     * Sends custom event to the server
     *
     * @param name event name
     */
    fun sendEvent(name: String) {
        sendEvent(name, emptyMap())
    }

    /**
     * Sends custom event to the server
     *
     * @param name event name
     * @param values event values
     */
    fun sendEvent(name: String, values: Map<String, Any>) {
        // Without a user the call only logs a warning, and no subscription is created.
        if (user == null) {
            BuzzLog.w("BuzzBooster", "User is not initialized. Call BuzzBooster.setUser(user:)")
            return
        }
        // Only sends the event when the SDK is enabled in the fetched config
        val disposable = fetchBuzzBoosterConfig().filter(SdkEnabledSelector.instance)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ConfigEventSender(name, this, values), ErrorLogger.instance
            )
        // subscribeOn starts the config fetch on the io scheduler, so this method returns at once;
        // the subscription is kept so destroy can dispose it.
        disposables.add(disposable)
    }

    /**
     * JSON of Event Values
     * {"key-1": 3,
     * "key-2": "value-2",
     * "key-3": {"key-3-1": "value-3-1"},
     * "key-4": ["value-4-1", "value-4-2"]}
     */
    fun sendEvent(name: String, values: JSONObject) {
        // Converts the JSON to a map and reuses the map overload, so the user check and the config
        // filter apply here as well.
        val map = eventValueMapper.eventValuesFrom(values)
        sendEvent(name, map)
    }

    /**
     * Adds UserEventListener to listen SDK's userEvents
     */
    fun addUserEventListener(listener: UserEventListener) {
        // Registers on UserEventTracker's shared list rather than on this instance.
        UserEventTracker.listeners.add(listener)
    }

    /**
     * Removes UserEventListener to listen SDK's userEvents
     */
    fun removeUserEventListener(listener: UserEventListener) {
        UserEventTracker.listeners.remove(listener)
    }

    /**
     * Shows campaign activity with campaignId
     */
    fun showCampaign(activity: Activity, campaignId: String) {
        BuzzBoosterCampaign.showCampaign(activity, campaignId)
    }

    fun showCampaign(activity: Activity, campaignType: CampaignType) {
        BuzzBoosterCampaign.showCampaign(activity, campaignType)
    }

    /**
     * Sets the move button click listener for opt in marketing campaign
     */
    fun setOptInMarketingCampaignMoveButtonClickListener(
        listener: OptInMarketingCampaignMoveButtonClickListener
    ) {
        BuzzBoosterCampaign.setOptInMarketingCampaignMoveButtonClickListener(
            listener
        )
    }

    /**
     * Removes the move button click listener for opt in marketing campaign
     */
    fun removeOptInMarketingCampaignMoveButtonClickListener() {
        BuzzBoosterCampaign.removeOptInMarketingCampaignMoveButtonClickListener()
    }

    /**
     * Shows booster home activity
     */
    fun showHome(activity: Activity) {
        BuzzBoosterCampaign.showHome(activity)
    }

    /**
     * Shows in-app message associated with current user
     */
    fun showInAppMessage(activity: Activity) {
        if (user == null) {
            BuzzLog.w("BuzzBooster", "User is not initialized. Call BuzzBooster.setUser(user:)")
        } else {
            // The user is read from the companion, so the message is shown for whichever user
            // setUser stored last.
            inAppMessageNavigator.navigate(activity, user!!.userId)
        }
    }

    fun showPage(activity: Activity, pageId: String) {
        // Unlike showInAppMessage, no user check happens here; navigation is left to
        // pageNavigator.
        pageNavigator.navigate(activity, pageId)
    }

    /**
     * Shows naver pay exchange
     */
    fun showNaverPayExchange(activity: Activity) {
        ExternalPointExchangeActivity.startActivity(activity)
    }

    companion object {
        @Volatile
        private var instance: BuzzBooster? = null

        /**
         * Set by the BuzzBooster constructor; setUser reads it, so calling setUser with a user
         * before init throws.
         */
        internal lateinit var buzzBoosterComponent: BuzzBoosterComponent

        /**
         * Per-user graphs, built in setUser from the current user id and set to null on logout.
         */
        internal var userComponent: UserComponent? = null

        internal var referralComponent: ReferralComponent? = null

        /**
         * The current user, which sendEvent, showInAppMessage and getBannerFragment check before
         * doing any work.
         */
        internal var user: BuzzBoosterUser? = null

        /**
         * Starts at false and replays the latest login state to each new subscriber of
         * isUserLoggedIn.
         */
        private val userLoggedInSubject = BehaviorSubject.createDefault(false)

        /**
         * Subscribe to listen to userLoggedIn events
         */
        @JvmStatic
        internal val isUserLoggedIn: Observable<Boolean>
            get() = userLoggedInSubject

        @JvmStatic
        fun init(context: Context, buzzBoosterConfig: BuzzBoosterConfig) {
            // Logging is switched off on every init.
            BuzzLog.setEnabled(false)
            // The lock serialises concurrent init calls; each call builds a new instance, and the
            // last one to finish is kept.
            synchronized(this) {
                instance =
                    BuzzBooster(context, buzzBoosterConfig)
            }
        }

        /**
         * Disposes pending subscriptions and clears the SDK instance.
         */
        @JvmStatic
        fun destroy() {
            // Disposes pending event subscriptions; the user and the component fields in the
            // companion keep their values.
            instance?.disposables?.clear()
            instance = null
        }

        /**
         * Sets current user.
         * This method should be called every time when the user logs in
         * @param user null if the user has logged out
         */
        @JvmStatic
        fun setUser(user: BuzzBoosterUser?) {
            // On logout, false is emitted before the campaign and the user components are torn
            // down.
            if (user == null) {
                BuzzLog.d("BuzzBooster", "setUser(null) and destroy user related components")
                this.user = null
                userLoggedInSubject.onNext(false)
                destroyCampaign()
                userComponent = null
                referralComponent = null
                instance?.errorTracker?.userId = null
            } else {
                // The user is stored before sendUserProfileEvent runs, because sendEvent drops
                // events while user is null.
                this.user = user

                // Only debuggable builds reject an id that matches the platform email pattern;
                // other builds accept such an id.
                if (instance?.debuggable == true &&
                    Patterns.EMAIL_ADDRESS.matcher(user.userId).matches()
                ) {
                    throw RuntimeException("User Id must not be email address")
                }

                userLoggedInSubject.onNext(true)
                // Builds the per-user graph for this id and then the referral graph from it; each
                // login replaces both.
                userComponent =
                    buzzBoosterComponent.userComponent().userId(user.userId).build()
                referralComponent =
                    userComponent!!.referralComponent().build()

                initCampaign(userComponent!!)

                // Compares with the stored user before the next line overwrites it, so the profile
                // event is sent only when the user differs by BuzzBoosterUser equality.
                if (instance?.localUserDataSource?.user != user) {
                    sendUserProfileEvent(user)
                }

                instance?.localUserDataSource?.user = user
                instance?.errorTracker?.userId = user.userId
                BuzzLog.d(
                    "BuzzBooster",
                    "setUser($user) and initialized user related components"
                )
            }
        }

        private fun sendUserProfileEvent(user: BuzzBoosterUser) {
            // The properties are copied, so adding the opt-in key leaves the user's own map
            // untouched; for example, properties {a=1} with opt-in true become {a=1, opt-in
            // key="true"}, and a null opt-in adds no key.
            val userProfileEventValues = user.properties.toMutableMap()
            user.isOptInToMarketing
                ?.let {
                    userProfileEventValues[SetUserProfileEventValuesKey.OPT_IN_MARKETING.key] =
                        it.toString()
                }
            instance?.sendEvent("bb_set_user_profile", userProfileEventValues)
        }

        private fun initCampaign(userComponent: UserComponent) {
            BuzzBoosterCampaign.init(userComponent)
        }

        private fun destroyCampaign() {
            BuzzBoosterCampaign.destroy()
        }

        @JvmStatic
        fun getInstance(): BuzzBooster {
            // Throws rather than returning null, so callers fail at once when they call before
            // init or after destroy.
            return instance ?: throw RuntimeException("BuzzBooster is not initialized")
        }

        @JvmStatic
        fun getBannerFragment(listener: BannerFragmentListener): BannerFragment? {
            // No banner is created without a user, so callers must handle null.
            return if (user == null) {
                null
            } else BannerFragment.newInstance(listener)
        }

        /**
         * Each static notification helper below logs a warning when there is no instance, and the
         * ones that return a Boolean then answer false.
         */
        @JvmStatic
        fun isBuzzBoosterNotification(map: Map<String, String>): Boolean {
            return instance?.fcmNotificationHandler?.isBuzzBoosterNotification(map)
                ?: run {
                    BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
                    false
                }
        }

        @JvmStatic
        fun handleNotification(activity: Activity) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(activity)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun handleNotification(activity: Activity, intent: Intent) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(
                activity,
                intent
            ) ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun hasUnhandledNotificationClick(activity: Activity): Boolean {
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(activity)
                ?: run {
                    BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
                    false
                }
        }

        @JvmStatic
        fun hasUnhandledNotificationClick(intent: Intent): Boolean {
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(intent)
                ?: run {
                    BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
                    false
                }
        }

        @JvmStatic
        fun handleNotification(map: Map<String, String>) {
            instance?.fcmNotificationHandler?.handleForegroundNotification(map)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun setFCMToken(token: String) {
            // When there is no instance, the token is only logged about and is not kept.
            instance?.fcmNotificationHandler?.let { it.setToken(token) }
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun setAuthorizationToken(token: String) {
            // Same fallback: without an instance, a warning is logged and the token is not passed
            // on.
            instance?.authorizationTokenManager?.setAuthorization(token)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }
    }
}
