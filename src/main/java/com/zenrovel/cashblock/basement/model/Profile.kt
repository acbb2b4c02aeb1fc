/*
 * User profile, counted valid only with a non-empty id and a positive birth year.
 */
package com.zenrovel.cashblock.basement.model

data class Profile(
    val userId: String,
    val birthYear: Int,
    val gender: Gender,
) {
    internal val isValid: Boolean
        get() = (userId.length > 0) && (birthYear > 0)
}
