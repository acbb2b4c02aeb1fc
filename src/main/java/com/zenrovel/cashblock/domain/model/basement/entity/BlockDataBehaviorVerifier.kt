/*
 * Base for credential holders that build HTTP Basic or bearer credential strings from an app id,
 * secret and token, and that react to unauthorized, forbidden, inspection and service-closed
 * responses through subclass hooks.
 */
package com.zenrovel.cashblock.domain.model.basement.entity

import android.util.Base64
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import java.nio.charset.Charset

abstract class BlockDataBehaviorVerifier {
    abstract val metaData: String

    protected abstract val appId: String
    protected abstract val appSecret: String
    protected abstract val token: String
    protected abstract val sessionType: BlockSessionType

    /**
     * Only the id and secret are checked; the token may still be empty.
     */
    fun isKeyValid(): Boolean = this.appId.isNotEmpty() && this.appSecret.isNotEmpty()

    /**
     * LINE_NEWS_BASIC and UNDEFINE fall through to an empty string.
     */
    fun createAccessToken(blockNetworkTokenType: BlockNetworkTokenType): String {
        return when (blockNetworkTokenType) {
            BlockNetworkTokenType.BLOCK_BASIC -> {
                // Example: id "a" and secret "b" give "a:b", encoded as "YTpi", so "Basic YTpi".
                val userRequest = "$appId:$appSecret"
                // NO_WRAP keeps the Base64 text on one line with no trailing newline.
                val basicTokenBase64 = Base64.encodeToString(
                    userRequest.toByteArray(Charset.forName("UTF-8")),
                    Base64.NO_WRAP
                )
                String.format("Basic %s", basicTokenBase64)
            }
            // The token is used as is, even when empty.
            BlockNetworkTokenType.BLOCK_BEARER -> {
                "bearer $token"
            }
            else -> ""
        }
    }

    abstract fun actionUnauthorized()
    abstract fun actionForbidden()
    abstract fun actionInspection()
    abstract fun actionServiceClosed()

}
