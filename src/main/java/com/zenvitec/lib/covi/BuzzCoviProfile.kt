/*
 * Holds the adId, gender and age that loadAd copies into each request.
 */
package com.zenvitec.lib.covi

data class BuzzCoviProfile(
    val adId: String,
    val gender: Gender,
    val age: Int
) {
    enum class Gender {
        MALE, FEMALE
    }
}
