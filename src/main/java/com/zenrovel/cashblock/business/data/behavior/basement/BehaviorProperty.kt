/*
 * Describes the runtime environment: OS, device and SDK fields are fixed at construction, with
 * defaults taken from android.os.Build, while the host-app fields start as placeholders and change
 * only through updateProperty.
 */
package com.zenrovel.cashblock.business.data.behavior.basement

import android.os.Build

data class BehaviorProperty constructor(
    val osName: String = "android",
    val osVersionCode: String = Build.VERSION.SDK_INT.toString(),
    val deviceModel: String = "${Build.MODEL}:${Build.MANUFACTURER}",
    val sdkVersionCode: String = "26",
    val sdkVersionName: String = "2.1.0.6",
    val sdkUnitName: String = "cashblock",
    val isDeveloperMode: Boolean = false,
    val isMaintenanceMode: Boolean = false,
) {
    /**
     * Declared in the body, so data-class equals, hashCode, toString and copy ignore these fields,
     * and a copy gets the defaults back.
     */
    var appVersionCode: String = "0"
        private set
    var appVersionName: String = "0"
        private set
    var appPackageName: String = ""
        private set
    var appHostType: BehaviorHostType = BehaviorHostType.LIVE
        private set
    var appMarketType: BehaviorMarketType = BehaviorMarketType.GOOGLE
        private set

    fun updateProperty(
        appHostType: BehaviorHostType? = null,
        appMarketType: BehaviorMarketType? = null,
        appVersionCode: String? = null,
        appVersionName: String? = null,
        appPackageName: String? = null,
    ) {
        // A null argument keeps the current value, so callers pass only the fields they want
        // changed.
        appHostType?.let { this.appHostType = it }
        appMarketType?.let { this.appMarketType = it }
        appVersionCode?.let { this.appVersionCode = it }
        appVersionName?.let { this.appVersionName = it }
        appPackageName?.let { this.appPackageName = it }
    }
}
