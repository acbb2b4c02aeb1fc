package com.zenrovel.cashblock.unit.adcash

/** The host app's keys for the ad cash session, and whether its user passed the age check. */
data class AppKeySetting(
    val appId: String,
    val appSecret: String,
    val isAgeVerified: Boolean,
)
