/*
 * Carries one advertising id result with its limit and update flags. isValid rejects the same
 * three values that AndroidAdvertiseIdTask.isValid rejects.
 */
package com.zenrovel.cashblock.library.adid.entity

data class AndroidAdvertiseId(
    val isLimitAdTrackingEnabled: Boolean,
    val advertisingId: String,
    val needUpdate: Boolean,
    val isFirstCheck: Boolean
) {
    fun isValid(): Boolean {
        val adId = this.advertisingId
        return (!(adId.isEmpty() || adId == "0" || adId == "00000000-0000-0000-0000-000000000000"))
    }
}
