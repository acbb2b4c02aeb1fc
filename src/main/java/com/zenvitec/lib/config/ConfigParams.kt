/*
 * Holds the identifiers and SDK details used to fetch a remote config, with a builder that fills
 * in omitted values. Only appId is required by the builder, and an unset unit id becomes
 * DEFAULT_UNIT_ID.
 */
package com.zenvitec.lib.config

data class ConfigParams(
    val appId: String,
    val unitId: String,
    val ifa: String? = null,
    val sdkVersion: String? = null,
    val sdkVersionCode: Int = 0,
    val sdkName: String? = null,
    val authToken: String? = null
) {
    companion object {
        const val DEFAULT_UNIT_ID = "0"
    }

    /**
     * As a data class whose constructor holds only appId, its generated equals, hashCode and copy
     * ignore every value set through the setters.
     */
    data class Builder(val appId: String) {
        private var unitId: String? = null
        private var ifa: String? = null
        private var sdkVersion: String? = null
        private var sdkVersionCode: Int = 0
        private var sdkName: String? = null
        private var authToken: String? = null

        fun build(): ConfigParams = ConfigParams(
            appId = appId,
            unitId = unitId ?: DEFAULT_UNIT_ID,
            ifa = ifa,
            sdkVersion = sdkVersion,
            sdkVersionCode = sdkVersionCode,
            sdkName = sdkName,
            authToken = authToken
        )

        /**
         * Each setter returns the same builder through apply so calls can be chained. Passing null
         * here brings back DEFAULT_UNIT_ID at build time.
         */
        fun unitId(unitId: String?) = apply { this.unitId = unitId }
        fun ifa(ifa: String?) = apply { this.ifa = ifa }
        fun sdkVersion(sdkVersion: String?) = apply { this.sdkVersion = sdkVersion }
        fun sdkVersionCode(sdkVersionCode: Int) = apply { this.sdkVersionCode = sdkVersionCode }
        fun sdkName(sdkName: String?) = apply { this.sdkName = sdkName }
        fun authToken(authToken: String?) = apply { this.authToken = authToken }
    }
}
