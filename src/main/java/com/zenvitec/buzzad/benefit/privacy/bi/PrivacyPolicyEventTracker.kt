/*
 * Sends analytics for the privacy-consent bottom sheet to BenefitBI. Each call pairs an event type
 * and name, whose string keys become the logged type and name, and attaches the class id and
 * version found for that pair in a fixed table. The table has an entry for each of the four pairs
 * the view model logs.
 */
package com.zenvitec.buzzad.benefit.privacy.bi

import com.zenvitec.buzzad.benefit.BenefitBI

import java.util.LinkedHashMap

class PrivacyPolicyEventTracker {
    data class EventClass(val eventType: EventType, val eventName: EventName)

    data class EventClassInfo(val uuid: String, val version: Int)

    /**
     * Keyed by the data-class pair, so an equal type and name find the same entry; indexing
     * returns null for a pair not listed.
     */
    private val eventClassInfos: Map<EventClass, EventClassInfo?> = mapOf(
        EventClass(
            EventType.BOTTOMSHEET_SHOW,
            EventName.PRIVACY_POLICY_CONSENT
        ) to EventClassInfo("dbd52368-a98b-4fb2-962a-a2c060626091", 1),
        EventClass(
            EventType.BOTTOMSHEET_CLICK,
            EventName.PRIVACY_POLICY_CONSENT_AGREE
        ) to EventClassInfo("181f4ee3-253c-43b4-a9c5-14776fd97771", 1),
        EventClass(
            EventType.BOTTOMSHEET_CLICK,
            EventName.PRIVACY_POLICY_CONSENT_DISAGREE
        ) to EventClassInfo("b08ea382-cf9f-4e56-a195-a7d3ba2414f2", 1),
        EventClass(
            EventType.BOTTOMSHEET_CLICK,
            EventName.PRIVACY_POLICY_ENTER_WEBPAGE
        ) to EventClassInfo("f1f99db4-627a-4ca3-bc76-f5584cc31970", 1)
    ).withDefault(MissingInfoMapper)

    private fun buildEventParams(
        type: EventType,
        name: EventName,
        params: Map<String, Any>?
    ): Map<String, Any>? {
        val createdParams = LinkedHashMap<String, Any>()
        params?.let { createdParams.putAll(it) }

        /**
         * Table values overwrite any caller param with the same key.
         */
        eventClassInfos[EventClass(type, name)]?.let { eventClass ->
            createdParams["event_class_id"] = eventClass.uuid
            createdParams["event_class_version"] = eventClass.version
        }
        /**
         * A listed pair with no params gives two entries; an unlisted pair with no params yields
         * null rather than an empty map.
         */
        return if (createdParams.isEmpty()) null else createdParams
    }

    fun trackEvent(
        eventType: EventType,
        eventName: EventName,
    ) {
        BenefitBI.trackEvent(
            "",
            eventType.toString(),
            eventName.toString(),
            buildEventParams(eventType, eventName, null)
        )
    }

    @Suppress("EnumEntryName")
    enum class EventType(private val key: String) {
        BOTTOMSHEET_SHOW("bottomsheet_show"),
        BOTTOMSHEET_CLICK("bottomsheet_click");

        /**
         * Returns the lowercase key, which trackEvent sends as the event type.
         */
        override fun toString(): String {
            return key
        }
    }

    @Suppress("EnumEntryName")
    enum class EventName(private val key: String) {
        PRIVACY_POLICY_CONSENT("privacy_policy_consent"),
        PRIVACY_POLICY_CONSENT_AGREE("privacy_policy_consent_agree"),
        PRIVACY_POLICY_CONSENT_DISAGREE("privacy_policy_consent_disagree"),
        PRIVACY_POLICY_ENTER_WEBPAGE("privacy_policy_enter_webpage");

        /**
         * Returns the lowercase key, which trackEvent sends as the event name.
         */
        override fun toString(): String {
            return key
        }
    }
}
