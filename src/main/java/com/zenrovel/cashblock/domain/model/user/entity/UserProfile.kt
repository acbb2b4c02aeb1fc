/*
 * Minimal user profile carrying an ID, birth year, gender and an optional verification state.
 */
package com.zenrovel.cashblock.domain.model.user.entity

data class UserProfile(
    val userId: String = "",
    val birthYear: Int = 0,
    val gender: UserGender = UserGender.FEMALE,
    val ageVerifiedType: AgeVerifiedType? = null
) {
    /**
     * Valid only when an ID is present and the birth year is positive, so a default-constructed
     * profile is invalid.
     */
    val isValid: Boolean get() = (userId.length > 0 && birthYear > 0)
}
