/*
 * Gathers click parameters through chained setters and appends them to the raw click URL only when
 * build runs, so the setters may be called in any order.
 */
package com.zenvitec.buzzad.benefit.core.ad

import android.net.Uri

/**
 * Adds to an ad's click URL what the server needs to count the click: the campaign's extra and
 * payload, the app's package, the user and the device.
 */
class ClickUrlBuilder(private val rawClickUrl: String) {
    /**
     * Insertion order sets the order of the appended parameters, and setting a key twice keeps the
     * last value in the first slot.
     */
    private val params = LinkedHashMap<String, String>()

    fun campaignExtra(extra: String) = apply { params["campaign_extra"] = extra }

    fun campaignPayload(payload: String) = apply { params["campaign_payload"] = payload }

    fun packageName(packageName: String) = apply { params["package_name"] = packageName }

    fun unitDeviceToken(token: String?) = apply { token?.let { params["unit_device_token"] = it } }

    fun deviceId(deviceId: Long) = apply { params["device_id"] = deviceId.toString() }

    fun build(): String {
        val builder = Uri.parse(rawClickUrl).buildUpon()
        // appendQueryParameter encodes each value and adds it after any query the raw URL already
        // has, so a parameter of the same name there is not replaced.
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
