/*
 * Supplies the device and host app fields for BI requests, building a new map on each call.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import android.os.Build
import com.zenvitec.bi.ParamsBuilder
import com.zenvitec.buzzad.benefit.core.VersionContext

/**
 * Fields the benefit SDK adds to every BI events request: the device and the host app.
 */
internal class BIParamsBuilder(private val context: Context) : ParamsBuilder {
    /**
     * device_os is the API level as a string, for example "30", not the Android release name.
     */
    override fun build(): Map<String, Any?> = mapOf(
        "device_os" to Build.VERSION.SDK_INT.toString(),
        "device_name" to Build.MODEL,
        "package_name" to context.packageName,
    )

    /**
     * The SDK's version code, sent as a string.
     */
    override fun getVersion(): String = VersionContext.VERSION_CODE.toString()
}
