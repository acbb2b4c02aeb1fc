/*
 * A single query that reports whether Wi-Fi is currently enabled.
 */
package com.zenvitec.lib.covi

interface BuzzCoviWifiStateChecker {
    fun isWifiEnabled(): Boolean
}
