/*
 * Contract for supplying app credentials, access token, user id, Android context and session type.
 */
package com.zenrovel.cashblock.domain.basement.block

import android.content.Context

public interface IBlockConfig {
    public fun clearBlockSession(callback: () -> Unit)

    public val appId: String
    public val appSecret: String
    public val metaData: String
    public val accessToken: String
    /**
     * True whenever accessToken is non-empty.
     */
    public val hasAccessToken: Boolean
        get() = accessToken.isNotEmpty()

    public val sdkUserId: String

    /**
     * Requires both appId and appSecret to be non-empty, and does not check accessToken.
     */
    public val isValid: Boolean
        get() = appId.isNotEmpty() && appSecret.isNotEmpty()
    public val blockContext: Context

    public val blockSessionType: BlockSessionType
}
