/*
 * Callback contract for handling a landing request; its parameters mirror BlockLanding's fields,
 * plus a completion callback.
 */
package com.zenrovel.cashblock.domain.basement.block

import android.app.Activity

public interface IBlockLandingListener {
    public fun onLanding(
        sessionType: BlockSessionType,
        activity: Activity,
        ownerActivityClose: Boolean = false,
        landingType: BlockLandingType,
        landingValue: String? = null,
        callback: () -> Unit,
    )
}
