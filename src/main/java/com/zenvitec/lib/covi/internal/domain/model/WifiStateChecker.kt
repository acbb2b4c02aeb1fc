/*
 * Wi-Fi query declared as a fun interface, so a lambda can implement it.
 */
package com.zenvitec.lib.covi.internal.domain.model

fun interface WifiStateChecker {
    fun isWifiEnabled(): Boolean
}
