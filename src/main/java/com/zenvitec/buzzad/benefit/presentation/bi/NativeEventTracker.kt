/*
 * Sends analytics events for one native unit through BenefitBI, tagged with the unit id injected
 * at construction. Each event is an EventType and EventName pair, and each is sent as its
 * lowercase key. buildAttributes merges the caller's attributes with a class id and version looked
 * up in eventClassDictionary for that exact pair. A pair with no entry in the dictionary is sent
 * with only the caller's attributes, or with none.
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.presentation.di.NativeUnitId

class NativeEventTracker(@NativeUnitId private val unitId: String) {

    /**
     * toString returns the key, and trackEvent sends that string rather than the enum constant
     * name, so renaming a constant does not change what is sent.
     */
    enum class EventType(private val key: String) {
        NATIVE_TO_FEED_OVERLAY_SHOW("native_to_feed_overlay_show"),
        NATIVE_TO_FEED_OVERLAY_CLICK("native_to_feed_overlay_click"),
        NATIVE_TO_FEED_OVERLAY_CLOSE_CLICK("native_to_feed_overlay_close_click"),

        REWARD_RESULT_FAILURE("reward_result_failure");

        override fun toString(): String {
            return key
        }
    }

    /**
     * As with EventType, toString returns the key that is sent as the event name, for example
     * "feed_entry" for FEED_ENTRY.
     */
    enum class EventName(private val key: String) {
        // Overlay event
        FEED_ENTRY("feed_entry"),

        // Reward result failure
        ALREADY_PARTICIPATED("already_participated"),
        MISSING_REWARD("missing_reward"),
        TOO_SHORT_TO_PARTICIPATE("too_short_to_participate"),
        NETWORK_TIMEOUT("network_timeout"),
        NETWORK_TIMEOUT_IN_POWER_SAVE_MODE("network_timeout_in_power_save_mode"),
        BROWSER_NOT_LAUNCHED("browser_not_launched"),
        REQUEST_ERROR("request_error"),
        UNKNOWN_NETWORK_ERROR("unknown_network_error"),
        UNKNOWN_SERVER_ERROR("unknown_server_error"),
        UNKNOWN_CLIENT_ERROR("unknown_client_error"),
        UNKNOWN_ERROR("unknown_error");

        override fun toString(): String {
            return key
        }
    }

    /**
     * These are keys for the attributes map, and toString gives the string form used as the map
     * key.
     */
    enum class EventAttributeKey(private val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version"),
        NATIVE_TYPE("native_type"),
        OVERLAY_CONTENT_TYPE("overlay_content_type");

        override fun toString(): String {
            return key
        }
    }

    /**
     * uuid is written under event_class_id and version under event_class_version.
     */
    data class EventClassInfo(val uuid: String, val version: Int)

    /**
     * As a data class it compares and hashes by both fields, so the new instance that
     * buildAttributes creates finds the matching dictionary entry.
     */
    data class EventClass(val eventType: EventType, val eventName: EventName)

    /**
     * Lookups need an exact pair; the overlay types are listed only with FEED_ENTRY, so, for
     * example, NATIVE_TO_FEED_OVERLAY_SHOW with ALREADY_PARTICIPATED gets no class attributes.
     */
    val eventClassDictionary: Map<EventClass, EventClassInfo> = mapOf(
        EventClass(EventType.NATIVE_TO_FEED_OVERLAY_SHOW, EventName.FEED_ENTRY) to EventClassInfo(
            "04447d7f-d0c3-469e-a1e6-2278203c7cb6",
            3
        ),
        EventClass(EventType.NATIVE_TO_FEED_OVERLAY_CLICK, EventName.FEED_ENTRY) to EventClassInfo(
            "322e805c-8a2e-46c4-b0ae-2c6f9d18928e",
            3
        ),
        EventClass(
            EventType.NATIVE_TO_FEED_OVERLAY_CLOSE_CLICK,
            EventName.FEED_ENTRY,
        ) to EventClassInfo("ed5770b6-b612-4b1f-8747-90362516efb1", 1),

        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.ALREADY_PARTICIPATED
        ) to EventClassInfo("64ffbe64-6bb5-42b9-aa1b-9e7992c7f1ff", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.MISSING_REWARD
        ) to EventClassInfo("371e908f-c526-4443-91bd-053418c3d0df", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.TOO_SHORT_TO_PARTICIPATE
        ) to EventClassInfo("f9e47d0e-b4cc-4b23-bd31-ee6cc93dc859", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.NETWORK_TIMEOUT
        ) to EventClassInfo("0bda627d-4682-4d0e-9d15-a65fe82812cf", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.BROWSER_NOT_LAUNCHED
        ) to EventClassInfo("45d294fe-727c-4366-867b-bc566964c9db", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.REQUEST_ERROR
        ) to EventClassInfo("efb1dae8-ae6a-4dca-8dc4-b6720ae5ee48", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.UNKNOWN_NETWORK_ERROR
        ) to EventClassInfo("f149bb9a-7bb2-4668-8ca8-87316d31bb91", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.UNKNOWN_SERVER_ERROR
        ) to EventClassInfo("522602ef-497d-411d-a7d7-78625a314269", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.UNKNOWN_CLIENT_ERROR
        ) to EventClassInfo("0aff891b-7fee-4295-b442-b0175089e4d9", 1),
        EventClass(
            EventType.REWARD_RESULT_FAILURE,
            EventName.UNKNOWN_ERROR
        ) to EventClassInfo("3d88c134-eff4-4035-8c61-77970932242d", 1),
    )

    /**
     * Overload for events with no caller attributes; class attributes from the dictionary are
     * still added.
     */
    fun trackEvent(eventType: EventType, eventName: EventName) {
        trackEvent(eventType, eventName, null)
    }

    fun trackEvent(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?
    ) {
        // The attributes argument is null when buildAttributes finds nothing to send.
        BenefitBI.trackEvent(
            unitId,
            eventType.toString(),
            eventName.toString(),
            buildAttributes(eventType, eventName, attributes)
        )
    }

    /**
     * Example: REWARD_RESULT_FAILURE with MISSING_REWARD and attributes null gives a map holding
     * only event_class_id and event_class_version, where the version is 1.
     */
    private fun buildAttributes(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?
    ): Map<String, Any>? {
        return mutableMapOf<String, Any>().apply {
            // Caller entries go in first, so dictionary values overwrite any caller-supplied
            // event_class_id or event_class_version.
            attributes?.let { putAll(it) }

            // If the lookup misses, the map keeps only the caller's entries.
            eventClassDictionary[EventClass(eventType, eventName)]?.let { eventClassInfo ->
                this[EventAttributeKey.EVENT_CLASS_ID.toString()] = eventClassInfo.uuid
                // The version is stored as an Int, not as a string.
                this[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = eventClassInfo.version
            }
        }.takeIf { it.isNotEmpty() }
    }
}
