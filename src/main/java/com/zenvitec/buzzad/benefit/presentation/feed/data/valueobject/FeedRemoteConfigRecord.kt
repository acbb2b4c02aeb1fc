/*
 * Holds a unit's cached remote feed config together with an expiry in epoch seconds. isOutdated
 * and hasTooLongLifespan compare that expiry with the current time. Each reset method returns a
 * copy whose expiry is now plus one minute, six hours or one hour, leaving the original record
 * unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.dagger.base.qualifier.UnitId
import com.google.gson.annotations.SerializedName

data class FeedRemoteConfigRecord(
    @UnitId
    @SerializedName("unit_id")
    val unitId: String,
    @SerializedName("config")
    val config: FeedRemoteConfig? = null,
    @SerializedName("expires_at")
    private val expiresAt: Long
) {
    companion object {
        /**
         * A missing expiresAt becomes 0, which isOutdated treats as already expired.
         */
        operator fun invoke(unitId: String, config: FeedRemoteConfig?, expiresAt: Long? = null): FeedRemoteConfigRecord {
            val versionedConfig = config
            return FeedRemoteConfigRecord(
                unitId = unitId,
                config = versionedConfig,
                expiresAt = expiresAt ?: 0L
            )
        }
    }

    private fun currentTimeSeconds() = System.currentTimeMillis() / 1000

    fun hasTooLongLifespan() = expiresAt > currentTimeSeconds() + 21600 // 6 hours
    fun isOutdated() = expiresAt < currentTimeSeconds()

    fun resetExpiresAtOnError(): FeedRemoteConfigRecord = this.copy(
        expiresAt = currentTimeSeconds() + 60 // 1 minute
    )

    fun resetExpiresAtOnLongLifespan(): FeedRemoteConfigRecord = this.copy(
        expiresAt = currentTimeSeconds() + 21600 // 6 hours
    )

    fun resetExpiresAtOnOutdated(): FeedRemoteConfigRecord = this.copy(
        expiresAt = currentTimeSeconds() + 3600 // 1 hour
    )
}
