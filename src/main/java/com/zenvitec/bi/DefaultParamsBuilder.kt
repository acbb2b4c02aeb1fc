/*
 * Builds the device parameters for requests, the OS SDK level as text and the device model, and
 * reports a constant version string.
 */
package com.zenvitec.bi

import android.os.Build

class DefaultParamsBuilder : ParamsBuilder {
    override fun build(): Map<String, Any?> {
        return mapOf(
            "device_os" to Build.VERSION.SDK_INT.toString(),
            "device_name" to Build.MODEL
        )
    }

    override fun getVersion(): String = "51300"
}
