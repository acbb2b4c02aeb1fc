package com.zenvitec.booster.external

import org.json.JSONException
import org.json.JSONObject

/**
 * User information.
 *
 *
 * Provide the information to BuzzBooster to receive user-specific services.
 *
 * @param userId (required) The unique ID for the user.
 * @param isOptInToMarketing (default value = null) The user's marketing opt-in status.
 * @param properties (optional) User properties to be used in campaign targeting.
 */
data class BuzzBoosterUser(
    val userId: String,
    val isOptInToMarketing: Boolean? = null,
    val properties: Map<String, Any> = emptyMap(),
) {

    /** @suppress */
    class Builder @JvmOverloads constructor(
        user: BuzzBoosterUser? = null
    ) {

        private var userId: String? = null
        private var optInToMarketing: Boolean? = null
        private var properties = mutableMapOf<String, Any>()

        init {
            // Copying from an existing user keeps its ID, opt-in and properties, so build()
            // succeeds even if setUserId is never called again.
            user?.let {
                optInToMarketing = it.isOptInToMarketing
                setUserId(it.userId)
                // The copy is mutable, so addProperty on this builder never changes the map held
                // by the source user.
                properties = it.properties.toMutableMap()
            }
        }

        /**
         * Sets a user's unique ID.
         *
         * @param userId A unique ID for the user's account.
         * @return Returns this Builder object to allow for chaining of calls to set methods.
         */
        fun setUserId(userId: String): Builder = apply { this.userId = userId }

        /**
         * Set whether user has agreed to opt in to marketing.
         * @param optIn true if the user is opted in, false if the user is opted out.
         * @return Returns this Builder object to allow for chaining of calls to set methods.
         */
        fun setOptInMarketing(optIn: Boolean): Builder =
            apply { this.optInToMarketing = optIn }

        /**
         * Adds a user property to the User object.
         *
         * @param key User property key name
         * @param value User property value
         * @return Returns this Builder object to allow for chaining of calls to set methods.
         */
        fun addProperty(key: String, value: Any): Builder =
            apply { this.properties[key] = value }

        /**
         * Creates an instance of BuzzBoosterUser.
         * @throws RuntimeException if UserId is not set.
         */
        fun build(): BuzzBoosterUser {
            // The builder's own mutable map is handed to the user, so adding properties after
            // build() also changes that user's map.
            return BuzzBoosterUser(
                userId = userId ?: throw RuntimeException("User Id must be set"),
                isOptInToMarketing = optInToMarketing,
                properties = properties
            )
        }
    }

    /** @suppress */
    internal fun toJSONString(): String {
        val jsonObject = JSONObject().apply {
            put("userId", userId)
            // A null opt-in still writes the key. fromJSONString then reads it back as null
            // because getBoolean throws for that value.
            put("isOptInToMarketing", isOptInToMarketing)
        }

        val propertiesJsonObject = JSONObject()
        // Each value goes through JSONObject.put, so nested maps or unsupported types are left to
        // that library's conversion rules.
        properties.forEach { (key, value) -> propertiesJsonObject.put(key, value) }

        jsonObject.put("properties", propertiesJsonObject)
        return jsonObject.toString()
    }

    /** @suppress */
    internal companion object {
        @Throws(JSONException::class)
        internal fun fromJSONString(jsonString: String): BuzzBoosterUser {
            val jsonObject = JSONObject(jsonString)
            val id = jsonObject.getString("userId")
            val isOptInMarketing =
                try {
                    // A missing or non-boolean value makes getBoolean throw, and that is read as
                    // "not set" (null) rather than as a parse failure.
                    jsonObject.getBoolean("isOptInToMarketing")
                } catch (exception: JSONException) {
                    null
                }

            val properties = mutableMapOf<String, Any>()
            // Unlike opt-in, a missing "properties" object throws JSONException, as does a missing
            // "userId".
            val propertiesJsonObject = jsonObject.getJSONObject("properties")
            for (key in propertiesJsonObject.keys()) {
                // Every property comes back as a String, so a round trip turns 5 into "5" and true
                // into "true".
                properties[key] = propertiesJsonObject.getString(key)
            }

            return BuzzBoosterUser(
                userId = id,
                isOptInToMarketing = isOptInMarketing,
                properties = properties
            )
        }
    }
}
