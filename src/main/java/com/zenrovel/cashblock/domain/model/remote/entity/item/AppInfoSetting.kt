/*
 * Carries the app name, store URL and two feature flags, all with defaults.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class AppInfoSetting(
    val appName: String = "캐시블록",
    val appStoreUrl: String = "",
    val allowAgeVerification: Boolean = false,
    val allowAdidChangePopup: Boolean = true
)
