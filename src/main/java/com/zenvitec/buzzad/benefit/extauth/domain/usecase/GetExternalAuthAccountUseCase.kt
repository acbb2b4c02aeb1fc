/*
 * Fetches the external auth account by returning the repository's Single unchanged; the emitted
 * account is nullable, so callers must handle its absence.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountRepository

import io.reactivex.Single

class GetExternalAuthAccountUseCase(
    private val repository: ExternalAuthAccountRepository
) {
    fun execute(): Single<ExternalAuthAccount?> {
        return repository.getAccount()
    }
}
