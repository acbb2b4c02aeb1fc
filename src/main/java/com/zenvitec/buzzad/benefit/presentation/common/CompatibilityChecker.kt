/*
 * Compares the running API level with Lollipop, so isVideoAvailable is false on any older device.
 */
package com.zenvitec.buzzad.benefit.presentation.common

import android.os.Build

/**
 * What this device can show: video ads need the player's minimum Android version.
 */
class CompatibilityChecker {
    fun isVideoAvailable(): Boolean = Build.VERSION.SDK_INT >= MIN_VIDEO_SDK

    companion object {
        private const val MIN_VIDEO_SDK = Build.VERSION_CODES.LOLLIPOP
    }
}
