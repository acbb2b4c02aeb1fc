/*
 * Holds a share button's label, the message to share, and its fill style.
 */
package com.zenvitec.booster.internal.feature.component

data class SharingButtonComponent(
    val buttonText: String,
    val shareMessage: String,
    val isColorFilled: Boolean,
)
