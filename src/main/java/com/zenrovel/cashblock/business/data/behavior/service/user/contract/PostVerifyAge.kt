/*
 * Posts the user's birth date for age verification and tells the caller whether the server
 * accepted it. The string is sent as given under "birthDate", with no local format check, through
 * a bearer-token BehaviorExecutor built from the shared context. Its success or failure becomes a
 * BehaviorResult<Unit>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostVerifyAge(
    private val behaviorContext: BehaviorContext
) {
    /**
     * The outcome reaches the caller only through the response callback, and the method itself
     * returns nothing.
     */
    operator fun invoke(
        birthDate: String,
        response: (BehaviorResult<Unit>) -> Unit
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "user/age",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            body = hashMapOf(
                "birthDate" to birthDate
            ),
            clazz = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    success.result
                    // Success carries no data beyond the fact that the request completed.
                    response(BehaviorResult.postSuccess(Unit))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // Failures are forwarded as they are, so whatever reason the executor gives
                    // reaches the caller.
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
