/*
 * Turns a login response body into a UserLogin. mapper parses the JSON text and replaces result,
 * which callers read afterwards, so result stays an empty UserLogin until mapper has run.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.response.login

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.user.entity.AgeVerifiedType
import com.zenrovel.cashblock.domain.model.user.entity.UserLogin
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResLogin : BehaviorFactory() {
    var result = UserLogin()
        private set

    /**
     * Reads userID, ageVerified, accessToken, tokenType and unitType through the extension
     * readers, converting ageVerified and tokenType with the from factories of their types. Text
     * that is not a JSON object makes the JSONObject constructor throw before result is replaced.
     */
    override fun mapper(responseValue: String) {
        JSONObject(responseValue).apply {
            this@ResLogin.result = UserLogin(
                sdkUserID = this@apply.toStringValue("userID"),
                ageVerifiedType = AgeVerifiedType.from(this@apply.toBooleanValue("ageVerified")),
                blockAccessToken = this@apply.toStringValue("accessToken"),
                blockNetworkTokenType = BlockNetworkTokenType.from(this@apply.toStringValue("tokenType")),
                blockUnitType = this@apply.toStringValue("unitType")
            )
        }
    }
}
