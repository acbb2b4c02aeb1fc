/*
 * Converts the authorization-state reply into the domain AccountAuthorizationState by copying its
 * fields one to one.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model.mapper

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.buzzad.benefit.extauth.domain.model.AccountAuthorizationState

class GetAccountAuthorizationStateResponseDataMapper {
    /**
     * The reply's success flag becomes granted, and the message passes through unchanged, null
     * included.
     */
    fun transform(accountAuthorizationStateResponse: GetAccountAuthorizationStateResponse): AccountAuthorizationState {
        return AccountAuthorizationState(
            granted = accountAuthorizationStateResponse.success,
            message = accountAuthorizationStateResponse.message
        )
    }
}
