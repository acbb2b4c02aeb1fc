/*
 * Looks up the account authorization state for one auth provider key by returning the repository's
 * Single as is.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.AccountAuthorizationState
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountAuthorizationStateRepository

import io.reactivex.Single

class GetExternalAuthAccountAuthorizationStateUseCase(
    private val repository: ExternalAuthAccountAuthorizationStateRepository
) {
    /**
     * The key is passed through unchecked, and the emitted state is nullable, so subscribers must
     * handle a missing state.
     */
    fun execute(authProviderKey: String): Single<AccountAuthorizationState?> {
        return repository.getAccountAuthorizationState(authProviderKey)
    }
}
