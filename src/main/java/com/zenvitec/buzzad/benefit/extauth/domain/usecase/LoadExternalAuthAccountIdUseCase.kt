/*
 * Reads the external auth account id from its repository and returns it unchanged, null included.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository

class LoadExternalAuthAccountIdUseCase(
    private val repository: ExternalAuthAccountIdRepository
) {
    fun execute(): String? {
        return repository.loadAccountId()
    }
}
