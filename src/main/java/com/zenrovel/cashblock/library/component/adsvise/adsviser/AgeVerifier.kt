/*
 * Exposes one read-only flag; each implementer decides how it is computed.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser

/** Whether the user passed the age check that ads need. */
interface AgeVerifier {
    val isVerified: Boolean
}
