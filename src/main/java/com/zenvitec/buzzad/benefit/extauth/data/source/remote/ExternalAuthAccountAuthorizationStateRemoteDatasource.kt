/*
 * Forwards authorization-state requests to ExternalAuthServiceApi, passing the provider key
 * through unchanged. It returns the api's Single as is, so errors and scheduling come entirely
 * from the api call.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import io.reactivex.Single

internal class ExternalAuthAccountAuthorizationStateRemoteDatasource constructor(
    private val api: ExternalAuthServiceApi
) : ExternalAuthAccountAuthorizationStateDatasource {
    override fun getAccountAuthorizationState(authProviderKey: String): Single<GetAccountAuthorizationStateResponse> {
        return api.getAccountAuthorizationState(authProviderKey)
    }
}
