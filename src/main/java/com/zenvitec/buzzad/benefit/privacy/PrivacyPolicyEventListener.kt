/*
 * A single-method interface, so Kotlin callers may pass a lambda.
 */
package com.zenvitec.buzzad.benefit.privacy

fun interface PrivacyPolicyEventListener {
    /**
     * [isUpdated] is true when consent was granted, false when it was refused or revoked.
     */
    fun onUpdated(isUpdated: Boolean)
}
