/*
 * Maps a user's age-verification status between integer codes, booleans and three enum states,
 * with NONE standing for an unknown or unset status.
 */
package com.zenrovel.cashblock.domain.model.user.entity

enum class AgeVerifiedType(val value: Int) {
    NONE(-1),
    VERIFIED(1),
    UNVERIFIED(0)
    ;

    /**
     * Compares the stored integer code, so VERIFIED.equals(1) is true; this is an overload and
     * does not replace object equality.
     */
    fun equals(value: Int): Boolean {
        return this.value == value
    }

    companion object {
        /**
         * Only 1 and 0 map to verified states; any other code, such as 7 or -1, yields NONE.
         */
        fun from(value: Int): AgeVerifiedType {
            return when (value) {
                1 -> VERIFIED
                0 -> UNVERIFIED
                else -> NONE
            }
        }

        fun from(value: Boolean): AgeVerifiedType {
            return when (value) {
                true -> VERIFIED
                false -> UNVERIFIED
            }
        }
    }


}
