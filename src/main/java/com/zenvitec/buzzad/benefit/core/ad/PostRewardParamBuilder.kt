/*
 * Turns the reward arguments into string form fields, sending the ad id as campaign_id and both
 * numbers as decimal strings, so adId 42 becomes "42".
 */
package com.zenvitec.buzzad.benefit.core.ad

/**
 * The form of a reward request: the app, the ad, the user's session and device.
 */
class PostRewardParamBuilder {
    fun build(appId: String, adId: Long, sessionKey: String, deviceId: Long, eventType: String): Map<String, String> =
        mapOf(
            "app_id" to appId,
            "campaign_id" to adId.toString(),
            "session_key" to sessionKey,
            "device_id" to deviceId.toString(),
            "event_type" to eventType,
        )
}
