/*
 * Holds a placement id as an immutable value with data-class equality.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead

internal data class NativeProperty(
    val placementId: String,
)
