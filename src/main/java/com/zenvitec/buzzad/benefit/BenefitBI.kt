/*
 * Sends BI analytics events through one BI instance built in init, and tracks a benefit hub
 * session in private SharedPreferences. onBenefitHubSessionStart stores the start time, and
 * onBenefitHubEvent stores the latest event's unit, session id and time. trackSessionEndEvent
 * turns these into a session_end event and clears the start time. On init, a start time left over
 * from an earlier process is checked and, if the stored values pass, closed the same way. Until
 * init runs, every trackEvent overload logs an error and drops the event.
 */
package com.zenvitec.buzzad.benefit

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zenvitec.bi.BI
import com.zenvitec.bi.BIConfig
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent
import com.zenvitec.buzzad.benefit.presentation.BIParamsBuilder
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.header.UuidUtil

object BenefitBI {
    private const val PREFERENCES_NAME = "com.zenvitec.buzzad.benefit.PREFERENCES_NAME"
    private const val PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME = "com.zenvitec.buzzad.benefit.PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME"
    private const val PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS = "com.zenvitec.buzzad.benefit.PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS"
    private const val PREFERENCES_KEY_LAST_EVENT_UNIT_ID = "com.zenvitec.buzzad.benefit.PREFERENCES_KEY_LAST_EVENT_UNIT_ID"
    private const val PREFERENCES_KEY_LAST_EVENT_SESSION_ID = "com.zenvitec.buzzad.benefit.PREFERENCES_KEY_LAST_EVENT_SESSION_ID"

    /**
     * 30 minutes: 30 * 60 * 1000 = 1,800,000 ms.
     */
    const val BENEFIT_HUB_SESSION_EXPIRE_TIME_MILLIS = 30L * 60L * 1000L

    /**
     * Null until init runs, and set again on each init call.
     */
    private var biInstance: BI? = null

    @JvmStatic
    fun init(context: Context, appId: String, buzzAdBenefitBaseComponent: BuzzAdBenefitBaseComponent) {
        val builder = BIConfig.Builder(appId, "benefit", UuidUtil.getUuid(context))
        builder.paramsBuilder(BIParamsBuilder(context))
        builder.networkBlocker(buzzAdBenefitBaseComponent.getBIFamiliesPolicyNetworkBlocker())
        val biConfig = builder.build()
        biInstance = BI(context, biConfig)

        // Must come after biInstance is set, since recovery can emit session_end through
        // trackEvent.
        recoverStaleSession(context)
    }

    @JvmStatic
    fun trackEvent(unitId: String?, type: String, name: String) {
        // Unlike the other overloads, this one doesn't write the debug log.
        biInstance?.trackEvent(unitId, type, name) ?: run {
            BuzzLog.e(tag, "BenefitBI is not initialized")
        }
    }

    @JvmStatic
    fun trackEvent(unitId: String?, type: String, name: String, attributes: Map<String, Any>?) {
        biInstance?.let { bi ->
            if (attributes == null) {
                bi.trackEvent(unitId, type, name)
            } else {
                bi.trackEvent(unitId, type, name, attributes)
            }
            logBiEvent(type, name, attributes, null)
        } ?: run {
            BuzzLog.e(tag, "BenefitBI is not initialized")
        }
    }

    @JvmStatic
    fun trackEvent(unitId: String, type: String, name: String, attributes: Map<String, Any>?, createdAt: Long?) {
        biInstance?.let { bi ->
            when {
                // Attributes are checked first, so a createdAt given with null attributes isn't
                // passed on.
                attributes == null -> bi.trackEvent(unitId, type, name)
                createdAt == null -> bi.trackEvent(unitId, type, name, attributes)
                else -> bi.trackEvent(unitId, type, name, attributes, createdAt)
            }

            logBiEvent(type, name, attributes, createdAt)
        } ?: run {
            BuzzLog.e(tag, "BenefitBI is not initialized")
        }
    }

    /**
     * sessionId is only logged, and each call overwrites the stored start time.
     */
    fun onBenefitHubSessionStart(context: Context, sessionId: String?) {
        BuzzLog.d(tag, "Session is started. session_id: $sessionId")
        getPreferences(context).edit {
            putLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, System.currentTimeMillis())
        }
    }

    fun onBenefitHubEvent(context: Context, unitId: String, biSessionId: String?, eventTimeMillis: Long) {
        // A null id returns before anything is written, so the previous last-event values stay.
        if (biSessionId == null) {
            BuzzLog.e(tag, "onBenefitHubEvent: biSessionId is null")
            return
        }

        // Each event overwrites the previous one, so only the latest is kept for recovery.
        getPreferences(context).edit {
            putString(PREFERENCES_KEY_LAST_EVENT_UNIT_ID, unitId)
            putString(PREFERENCES_KEY_LAST_EVENT_SESSION_ID, biSessionId)
            putLong(PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS, eventTimeMillis)
        }
    }

    fun trackSessionEndEvent(context: Context, sessionCreatedTimeMillis: Long, lastEventTimeMillis: Long, unitId: String, sessionId: String?) {
        // A zero time or a null id counts as missing, and all three values are needed.
        val isSessionStarted = sessionCreatedTimeMillis != 0L
        val hasEventTime = lastEventTimeMillis != 0L
        val hasSessionId = sessionId != null
        if (isSessionStarted && hasEventTime && hasSessionId) {
            // The session ends at the expiry after the last event, but never later than now
            val endTimeMillis = lastEventTimeMillis + BENEFIT_HUB_SESSION_EXPIRE_TIME_MILLIS
            // Example: a last event at 1,000,000 ms gives an end of 2,800,000. With now at
            // 5,000,000 the event time is 2,800,000, and with now at 2,000,000 it is 2,000,000.
            val eventTimeMillis = if (endTimeMillis < System.currentTimeMillis()) endTimeMillis else System.currentTimeMillis()

            // Integer division truncates, so a start of 400,000 and an event time of 2,800,000
            // give 2400 seconds.
            val durationInSeconds = (eventTimeMillis - sessionCreatedTimeMillis) / 1000

            val attributes = mutableMapOf<String, Any>().apply {
                put("session_duration", durationInSeconds)
                put("session_id", sessionId!!)
            }
            trackEvent(unitId, "feed", "session_end", attributes, eventTimeMillis)
            // Only the start time is cleared. The last-event keys stay, but the next init ignores
            // them because the start time is then 0.
            endSession(context, sessionId!!)
        } else {
            BuzzLog.e(tag, "Session is not started.\n\tsessionCreatedTimeMillis: $sessionCreatedTimeMillis\n\tlastEventTimeMillis: $lastEventTimeMillis\n\tunitId: $unitId\n\tsessionId: $sessionId")
        }
    }

    private fun recoverStaleSession(context: Context) {
        val sessionStartTimeMillis = getPreferences(context).getLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, 0L)
        // Zero means no session was left open.
        if (sessionStartTimeMillis == 0L) return

        if (sessionStartTimeMillis > System.currentTimeMillis()) {
            BuzzLog.e(tag, "sessionStartTimeMillis is invalid")
            getPreferences(context).edit {
                putLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, 0L)
            }
            return
        }

        val lastEventTimeMillis = getPreferences(context).getLong(PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS, 0L)
        // Only the event time is cleared here, and the start time stays stored.
        if (lastEventTimeMillis == 0L || lastEventTimeMillis > System.currentTimeMillis()) {
            BuzzLog.e(tag, "lastEventTime is invalid")
            getPreferences(context).edit {
                putLong(PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS, 0L)
            }
            return
        }

        val lastEventUnitId = getPreferences(context).getString(PREFERENCES_KEY_LAST_EVENT_UNIT_ID, null)
        // A missing id returns without clearing anything.
        if (lastEventUnitId == null) {
            BuzzLog.e(tag, "lastEventUnitId is invalid")
            return
        }

        val lastEventSessionId = getPreferences(context).getString(PREFERENCES_KEY_LAST_EVENT_SESSION_ID, null)
        if (lastEventSessionId == null) {
            BuzzLog.e(tag, "lastEventSessionId is invalid")
            return
        }

        // Ends the session through the same path as a live one, which also clears the start time.
        trackSessionEndEvent(context, sessionStartTimeMillis, lastEventTimeMillis, lastEventUnitId, lastEventSessionId)
    }

    private fun endSession(context: Context, sessionId: String) {
        BuzzLog.d(tag, "Session is ended. session_id: $sessionId")
        getPreferences(context).edit {
            putLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, 0L)
        }
    }

    /**
     * Debug output looks like "[BI EVENT] type: feed, name: session_end, attributes.size: 2,
     * createdAt: ...", followed by one tab-indented key and value line per attribute.
     */
    private fun logBiEvent(category: String, name: String, attributes: Map<String, Any>?, createdAt: Long?) {
        val logMessage =
            buildString {
                append("[BI EVENT] type: $category, name: $name, attributes.size: ${attributes?.size ?: 0}")
                createdAt?.let { append(", createdAt: $it") }
                // With null attributes this appends just a newline.
                append("\n${attributes?.entries?.joinToString(separator = "\n") { entry -> "\tkey: ${entry.key}, value: ${entry.value}" } ?: ""}")
            }
        BuzzLog.d(tag, logMessage)
    }

    private fun getPreferences(context: Context): SharedPreferences {
        // The preferences are fetched by name on each call rather than cached.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    private val tag = "BenefitBI"
}
