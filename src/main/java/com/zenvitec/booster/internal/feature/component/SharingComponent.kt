/*
 * Pairs a sharing type string with its content as an immutable value.
 */
package com.zenvitec.booster.internal.feature.component

data class SharingComponent(val type: String, val content: String)
