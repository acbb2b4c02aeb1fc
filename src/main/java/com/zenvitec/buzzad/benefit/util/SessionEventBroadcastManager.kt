/*
 * Connects RxBus session events to Android BroadcastReceivers. A registered receiver gets
 * onReceive with an empty Intent on the main thread whenever the matching event is posted. One
 * shared map ties each receiver to its subscription, and unregistering disposes that subscription.
 * A receiver stays referenced until it is unregistered.
 */
package com.zenvitec.buzzad.benefit.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.event.SessionChangedEvent
import com.zenvitec.buzzad.benefit.event.SessionReadyEvent
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object SessionEventBroadcastManager {

    /**
     * A single map serves both event types. A receiver already registered for session changes is
     * refused for session ready, and either unregister method removes whichever subscription the
     * receiver holds.
     */
    private val subscriptions: MutableMap<BroadcastReceiver, Disposable> = HashMap()

    @JvmStatic
    fun registerSessionChangedBroadcastReceiver(
        context: Context,
        broadcastReceiver: BroadcastReceiver
    ) {
        // A duplicate registration is only logged; the existing subscription and its context stay
        // in place.
        if (!subscriptions.containsKey(broadcastReceiver)) {
            subscriptions[broadcastReceiver] = RxBus.register(
                SessionChangedEvent::class.java
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The event object is not forwarded; the receiver only sees an empty Intent.
                    broadcastReceiver.onReceive(context, Intent())
                }, SessionChangedErrorLogger::logError)
        } else {
            BuzzLog.d("SessionReadyBroadcastManager", "the broadcastReceiver is already registered")
        }
    }

    @JvmStatic
    fun registerSessionReadyBroadcastReceiver(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        userProfile: UserProfile?
    ) {
        // A session already exists: notify the receiver right away.
        if (userProfile != null && userProfile.sessionKey != null) {
            // This call runs synchronously on the caller's thread and subscribes to nothing. A
            // later SessionReadyEvent therefore will not reach this receiver, and unregistering it
            // does nothing.
            broadcastReceiver.onReceive(context, Intent())
        } else if (!subscriptions.containsKey(broadcastReceiver)) {
            // The subscription is not disposed after it delivers, so it stays active until the
            // receiver is unregistered.
            subscriptions[broadcastReceiver] = RxBus.register(
                SessionReadyEvent::class.java
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    broadcastReceiver.onReceive(context, Intent())
                }, SessionReadyErrorLogger::logError)
        } else {
            BuzzLog.d("SessionReadyBroadcastManager", "the broadcastReceiver is already registered")
        }
    }

    @JvmStatic
    fun unregisterSessionChangedBroadcastReceiver(broadcastReceiver: BroadcastReceiver) {
        // remove returns null for a receiver that was never registered, so a second unregister
        // does nothing.
        val disposable = subscriptions.remove(broadcastReceiver)
        disposable?.dispose()
    }

    @JvmStatic
    fun unregisterSessionReadyBroadcastReceiver(broadcastReceiver: BroadcastReceiver) {
        val disposable = subscriptions.remove(broadcastReceiver)
        disposable?.dispose()
    }

    /**
     * Under RxJava rules an error ends the subscription. The error is only logged at debug level,
     * and the map entry stays until the receiver is unregistered.
     */
    private object SessionChangedErrorLogger {
        fun logError(throwable: Throwable) {
            BuzzLog.d("SessionReadyBroadcastManager", throwable)
        }
    }

    private object SessionReadyErrorLogger {
        fun logError(throwable: Throwable) {
            BuzzLog.d("SessionReadyBroadcastManager", throwable)
        }
    }
}
