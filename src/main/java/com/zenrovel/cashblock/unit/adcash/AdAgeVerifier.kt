/*
 * Single-method interface whose implementations return the current verification state as a
 * Boolean.
 */
package com.zenrovel.cashblock.unit.adcash

/** The host app's answer to whether its user passed the age check. */
interface AdAgeVerifier {
    fun isVerified(): Boolean
}
