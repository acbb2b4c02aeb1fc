/*
 * Reads two device states: whether battery saver is on, using the SDK's application context, and
 * whether the given resources report portrait orientation.
 */
package com.zenvitec.buzzad.benefit.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.PowerManager
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase

object DeviceUtils {
    @JvmStatic
    fun isInPowerSaveMode(): Boolean {
        // With no initialized SDK instance there is no context to query, so power saving is
        // reported as off.
        val applicationContext = BuzzAdBenefitBase.instance?.core?.applicationContext ?: return false
        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            powerManager.isPowerSaveMode
        } else false
    }

    @JvmStatic
    fun isScreenOrientationPortrait(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
