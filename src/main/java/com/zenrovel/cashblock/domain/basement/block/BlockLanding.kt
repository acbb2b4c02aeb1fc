/*
 * Bundles the owner activity, session type and landing target with its optional value, where
 * ownerActivityClose defaults to false.
 */
package com.zenrovel.cashblock.domain.basement.block

import android.app.Activity

public data class BlockLanding(
    public val ownerActivity: Activity,
    public val ownerActivityClose: Boolean = false,
    public val blockSessionType: BlockSessionType,
    public val landingType: BlockLandingType,
    public val landingValue: String? = null,
)
