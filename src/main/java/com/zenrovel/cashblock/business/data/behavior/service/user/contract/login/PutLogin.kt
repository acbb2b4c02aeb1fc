/*
 * Logs the user in and hands back the login data the server returns. Unlike the other user calls
 * here, it uses a BLOCK_BASIC token rather than a bearer token. The body repeats the context's app
 * ID alongside the caller's user ID, device advertising ID, gender and birth date. The reply is
 * parsed as ResLogin, and its result becomes a BehaviorResult<UserLogin>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract.login

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.user.response.login.ResLogin
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.user.entity.UserLogin

//---------------------- PUT --------------------------------------------------------------
internal class PutLogin(
    private val behaviorContext: BehaviorContext
) {
    /**
     * All arguments are sent as strings, including gender, which PutMe sends as an Int. If
     * deviceAdid is omitted, its key is still sent with the default value.
     */
    operator fun invoke(
        appUserId: String,
        deviceAdid: String = "",
        gender: String,
        birthDate: String,
        response: (BehaviorResult<UserLogin>) -> Unit
    ) {
        // The app ID goes both to the executor and into the body under "appID".
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "user/login/cashBlock",
            version = "1.0.0",
            method = BehaviorExecutor.Method.PUT,
            body = hashMapOf(
                "appID" to behaviorContext.appId,
                "appUserID" to appUserId,
                "deviceADID" to deviceAdid,
                "gender" to gender,
                "birthDate" to birthDate,
            ),
            clazz = ResLogin::class.java,
            response = object : BehaviorExecutor.IResponse<ResLogin> {
                override fun onSuccess(success: ResLogin) {
                    // The parsed result goes to the caller as it is, so the caller receives
                    // whatever UserLogin the response holds.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // The failure is forwarded unchanged, as in the other user calls.
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }

}
