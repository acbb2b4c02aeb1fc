/*
 * Implements the authorization-state repository by asking the datasource for a reply tied to a
 * provider key and mapping it to AccountAuthorizationState. The mapping runs only when the
 * returned Single emits a reply.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.buzzad.benefit.extauth.data.model.mapper.GetAccountAuthorizationStateResponseDataMapper
import com.zenvitec.buzzad.benefit.extauth.domain.model.AccountAuthorizationState
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountAuthorizationStateRepository

import io.reactivex.Single

class ExternalAuthAccountAuthorizationStateRepositoryImpl(private val datasource: ExternalAuthAccountAuthorizationStateDatasource) :
    ExternalAuthAccountAuthorizationStateRepository {
    /**
     * The key reaches the datasource unchanged, and an error from its Single reaches subscribers
     * without passing through the mapper.
     */
    override fun getAccountAuthorizationState(authProviderKey: String): Single<AccountAuthorizationState> {
        return transform(datasource.getAccountAuthorizationState(authProviderKey))
    }

    /**
     * A new mapper is built for each emitted reply; it keeps no state, so this costs only an
     * allocation.
     */
    fun transform(account: Single<GetAccountAuthorizationStateResponse>): Single<AccountAuthorizationState> {
        return account.map { accountResponse ->
            GetAccountAuthorizationStateResponseDataMapper().transform(accountResponse)
        }
    }
}
