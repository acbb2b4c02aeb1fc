/*
 * Stores the given non-null account id through the account id repository, the same type the load
 * and reset use cases use.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository

class SaveExternalAuthAccountIdUseCase(
    private val repository: ExternalAuthAccountIdRepository
) {
    fun execute(accountId: String) {
        repository.saveAccountId(accountId)
    }
}
