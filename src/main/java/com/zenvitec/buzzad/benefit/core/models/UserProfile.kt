/*
 * Immutable profile; changes go through Builder. Builder copies an existing profile, so callers
 * set only what changes, as the session code does when it adds the ad id and later the session
 * key.
 */
package com.zenvitec.buzzad.benefit.core.models

/**
 * The user as the publisher sets it, with what the SDK learns of the device and its session:
 * the advertising id, the server's device id and the session key.
 */
data class UserProfile(
    val userId: String? = null,
    val gender: Gender? = null,
    val birthYear: Int? = null,
    val adId: String? = null,
    val isAdIdLimitTrackingEnabled: Boolean = false,
    val userDeviceId: Long = 0L,
    val sessionKey: String? = null,
) {
    enum class Gender(val value: String) {
        /**
         * The letter in value is what a session request sends for gender.
         */
        MALE("M"),
        FEMALE("F")
    }

    /**
     * A profile without a user id is what a logged-out app holds.
     */
    val isNotRegistered: Boolean
        get() = userId.isNullOrEmpty()

    /**
     * A new builder starts from [profile] (or from nothing), so unset fields keep its values.
     */
    class Builder(profile: UserProfile? = null) {
        private var userId = profile?.userId
        private var gender = profile?.gender
        private var birthYear = profile?.birthYear
        private var adId = profile?.adId
        // A missing source profile gives false and 0 here, matching the constructor defaults, so
        // Builder() builds the same profile as UserProfile().
        private var isAdIdLimitTrackingEnabled = profile?.isAdIdLimitTrackingEnabled ?: false
        private var userDeviceId = profile?.userDeviceId ?: 0L
        private var sessionKey = profile?.sessionKey

        fun userId(userId: String?) = apply { this.userId = userId }
        fun gender(gender: Gender?) = apply { this.gender = gender }

        /**
         * 0 means no birth year.
         */
        fun birthYear(birthYear: Int?) = apply { this.birthYear = birthYear }
        fun adId(adId: String?) = apply { this.adId = adId }
        fun adIdLimitTrackingEnabled(enabled: Boolean) = apply { this.isAdIdLimitTrackingEnabled = enabled }
        fun userDeviceId(userDeviceId: Long) = apply { this.userDeviceId = userDeviceId }
        // Passing null drops the session, as the session code does when the user changes.
        fun sessionKey(sessionKey: String?) = apply { this.sessionKey = sessionKey }

        // Each build makes a new profile; the builder keeps its values and can be built from
        // again.
        fun build() = UserProfile(userId, gender, birthYear, adId, isAdIdLimitTrackingEnabled, userDeviceId, sessionKey)
    }
}
