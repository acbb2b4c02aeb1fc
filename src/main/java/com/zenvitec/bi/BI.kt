/*
 * Gives the app one entry point for recording events. The tracker is built once from the
 * application context, so a BI instance does not hold on to an activity. The shorter trackEvent
 * overloads fill in an empty attribute map and the current wall-clock time in epoch milliseconds.
 */
package com.zenvitec.bi

import android.content.Context
import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.di.Injection

/**
 * Tracks events of one app: each is stored at once and sent to the server in batches.
 */
class BI(context: Context, config: BIConfig) {
    private val eventTracker = Injection(context.applicationContext, config.instanceName, config).buildEventTracker()

    fun trackEvent(unitId: String?, type: String, name: String) = trackEvent(unitId, type, name, emptyMap())

    fun trackEvent(unitId: String?, type: String, name: String, attributes: Map<String, Any>) =
        trackEvent(unitId, type, name, attributes, System.currentTimeMillis())

    fun trackEvent(unitId: String?, type: String, name: String, attributes: Map<String, Any>, createdAt: Long) {
        eventTracker.track(Event(unitId, type, name, attributes, createdAt))
    }
}
