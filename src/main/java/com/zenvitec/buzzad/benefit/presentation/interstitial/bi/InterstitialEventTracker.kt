/*
 * Sends interstitial analytics events to BenefitBI under the tracker's unit id, tagging each event
 * with the class id and version looked up for its type and name. Callers pass an EventType and an
 * EventName. Both enums render as their lowercase keys through toString. buildEventAttributes
 * merges any caller attributes with the looked-up class info before trackEvent forwards
 * everything.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.bi

import com.zenvitec.buzzad.benefit.BenefitBI

internal class InterstitialEventTracker(private val unitId: String) {

    /**
     * Lookup key for eventClassDictionary; as a data class it compares by value, so a freshly
     * built pair finds its entry.
     */
    data class EventClass(
        val eventType: EventType,
        val eventName: EventName
    )

    enum class EventType(private val key: String) {
        INTERSTITIAL_SHOW("interstitial_show"),
        INTERSTITIAL_CLICK("interstitial_click");

        override fun toString(): String {
            return this.key
        }
    }

    enum class EventName(private val key: String) {
        FEED_ENTRY("feed_entry");

        override fun toString(): String {
            return this.key
        }
    }

    data class EventClassInfo(
        val uuid: String,
        val version: Int
    )

    enum class EventAttributeKey(private val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version");

        override fun toString(): String {
            return this.key
        }
    }

    /**
     * Each current combination of type and name (two types, one name) has an entry, so an enum
     * value added without an entry is sent without class attributes.
     */
    val eventClassDictionary: Map<EventClass, EventClassInfo> = mapOf(
        Pair(
            EventClass(EventType.INTERSTITIAL_SHOW, EventName.FEED_ENTRY),
            EventClassInfo(uuid = "20c495dc-e9bb-428c-888c-80a836f94797", version = 1)
        ),
        Pair(
            EventClass(EventType.INTERSTITIAL_CLICK, EventName.FEED_ENTRY),
            EventClassInfo(uuid = "46230a10-a768-4cec-a944-f41a093b38de", version = 1)
        )
    )

    private fun buildEventAttributes(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?
    ): Map<String, Any>? {
        val newAttributes = mutableMapOf<String, Any>()

        // Caller attributes go in first, so the class id and version written below replace any
        // caller value under those keys.
        attributes?.let { newAttributes.putAll(it) }
        eventClassDictionary[EventClass(eventType, eventName)]?.let {
            newAttributes[EventAttributeKey.EVENT_CLASS_ID.toString()] = it.uuid
            newAttributes[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = it.version
        }

        // For example, a click with {x=1} yields x plus event_class_id and event_class_version 1.
        // Null comes back only when there are no caller attributes and no dictionary entry.
        return if (newAttributes.isEmpty()) null else newAttributes
    }

    fun trackEvent(eventType: EventType, eventName: EventName) {
        trackEvent(eventType, eventName, null)
    }

    fun trackEvent(eventType: EventType, eventName: EventName, attributes: Map<String, Any>?) {
        BenefitBI.trackEvent(
            unitId,
            eventType.toString(),
            eventName.toString(),
            buildEventAttributes(eventType, eventName, attributes)
        )
    }
}
