/*
 * Holds the required app key and an optional unit id.
 */
package com.zenvitec.booster.external

data class BuzzBoosterConfig(
    val appKey: String,
    val unitId: String? = null,
)
