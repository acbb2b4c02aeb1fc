/*
 * Updates fields of the current user's profile with a PUT and sends only the fields the caller
 * supplies. The body map is built first, then handed to a bearer-token BehaviorExecutor, whose
 * outcome is reported as a BehaviorResult<Unit>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import java.util.HashMap

//---------------------- PUT --------------------------------------------------------------
internal class PutMe(
    private val behaviorContext: BehaviorContext
) {
    /**
     * Both fields default to null. For example, gender = 1 with no birthDate gives the body
     * {"gender": 1}.
     */
    operator fun invoke(gender: Int? = null, birthDate: String? = null, response: (BehaviorResult<Unit>) -> Unit) {
        // Values are typed Any because gender is an Int while birthDate is a String.
        val body = HashMap<String, Any>()
        // A null argument adds no key rather than a null value, so a call with neither field sends
        // an empty body.
        gender?.let { body["gender"] = it }
        birthDate?.let { body["birthDate"] = it }

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "user/me",
            version = "1.0.0",
            method = BehaviorExecutor.Method.PUT,
            body = body,
            clazz = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    success.result
                    // Success is reported as Unit because nothing in the response is used here.
                    response(BehaviorResult.postSuccess(Unit))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // The failure passes through unchanged to the caller.
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
