/*
 * Handles push tokens and push payloads for the booster SDK. Tokens given to setToken are combined
 * with the login state, and each token is sent together with the current user's ID once a user is
 * logged in. Foreground payloads become rendered messages whose tap intent comes from the
 * ActivityNavigator. Background taps are routed through the navigator and then marked handled by
 * removing the "BuzzBooster" extra.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Intent
import io.reactivex.subjects.PublishSubject
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

@BuzzBoosterScope
internal class FCMNotificationHandler(
    private val messageRenderer: MessageRenderer,
    private val sendFCMToken: SendFCMToken,
    private val activityNavigator: ActivityNavigator
) {
    /**
     * A PublishSubject keeps no value, so only tokens pushed after the subscription in init are
     * seen; setToken can only run after construction.
     */
    private val tokenSubject = PublishSubject.create<String>()
    private val disposables = CompositeDisposable()

    init {
        subscribeToTokenUpdates()
    }

    private fun subscribeToTokenUpdates() {
        // combineLatest emits only after both sources have emitted, so a token set before login
        // waits for a true login value. For example, token A followed by login gives one send of
        // A, and a later token B sends B.
        val disposable = Observable.combineLatest(
            tokenSubject.subscribeOn(Schedulers.io()),
            BuzzBooster.isUserLoggedIn
                .filter { it }  // Ensure user is logged in
                .subscribeOn(Schedulers.io())
        ) { token: String, _: Boolean -> token to BuzzBooster.user!!.userId }
            .subscribeOn(Schedulers.io())
            .flatMapMaybe { (token, userId) ->
                sendFCMToken(token, userId)
                    .toSingleDefault(token to userId)
                    .toMaybe()
                    .doOnError { BuzzLog.e(TAG, "FCM token sending failed", it) }
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
            }
            .subscribe(
                { (token, userId) ->
                    BuzzLog.d(
                        TAG,
                        "FCM token sent. token: $token, userId: $userId"
                    )
                },
                { BuzzLog.e(TAG, "FCM token sending failed", it) }
            )

        disposables.add(disposable)
    }

    fun handleForegroundNotification(map: Map<String, String>) {
        BuzzLog.d(
            TAG,
            "handleForegroundNotification(map: Map<String, String>), map:$map"
        )
        val id = map["id"]
        val title = map["title"]
        val body = map["body"]

        // All three keys must be present, and id must parse as an Int or toInt throws.
        if (id != null && title != null && body != null) {
            val message = Message(id.toInt(), title, body)

            // The navigator reads payload values by key, and the extra marks the resulting intent
            // as a booster notification entry.
            val targetIntent = activityNavigator.getTargetIntent(map::get)
            targetIntent?.putExtra("isBuzzBoosterNotificationEntry", true)
            messageRenderer.render(message, targetIntent)
        } else {
            BuzzLog.e(TAG, "handleForegroundNotification: invalid notification map: $map")
        }
    }

    fun isBuzzBoosterNotification(map: Map<String, String>): Boolean {
        val isBoosterPayload = map.containsKey("BuzzBooster")
        BuzzLog.d(
            TAG,
            "isBuzzBoosterNotification: $isBoosterPayload"
        )
        return isBoosterPayload
    }

    fun setToken(token: String) {
        tokenSubject.onNext(token)
        BuzzLog.d(TAG, "FCM token is set: $token")
    }

    fun handleBackgroundNotificationClick(
        activity: Activity,
        intent: Intent
    ) {
        BuzzLog.d(
            TAG,
            "handleBackgroundNotificationClick(activity: Activity), activity:$activity"
        )
        // The extra is removed only when navigation succeeds, so hasUnhandledNotificationClick
        // then returns false and the same tap is not handled twice.
        if (activityNavigator.navigate(activity, intent::getStringExtra, true)) {
            intent.removeExtra("BuzzBooster")
        }
    }

    fun hasUnhandledNotificationClick(intent: Intent): Boolean {
        val hasUnhandledClick = intent.hasExtra("BuzzBooster")
        BuzzLog.d(
            TAG,
            "hasUnhandledNotificationClick: $hasUnhandledClick"
        )
        return hasUnhandledClick
    }

    companion object {
        private const val TAG = "FCMNotificationHandler"
    }

    fun handleBackgroundNotificationClick(
        activity: Activity
    ) {
        BuzzLog.d(
            TAG,
            "handleBackgroundNotificationClick(activity: Activity), activity:$activity"
        )
        // Works like the Intent overload but reads extras from the activity's own launch intent.
        if (activityNavigator.navigate(activity, { activity.intent.getStringExtra(it) }, true)) {
            activity.intent.removeExtra("BuzzBooster")
        }
    }

    fun hasUnhandledNotificationClick(activity: Activity): Boolean {
        val hasUnhandledClick = activity.intent.hasExtra("BuzzBooster")
        BuzzLog.d(
            TAG,
            "hasUnhandledNotificationClick: $hasUnhandledClick"
        )
        return hasUnhandledClick
    }
}
