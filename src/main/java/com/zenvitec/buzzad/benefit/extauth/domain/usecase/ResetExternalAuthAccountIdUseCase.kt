/*
 * Clears the stored external auth account id through its repository, the counterpart of saving an
 * id.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository

class ResetExternalAuthAccountIdUseCase(
    private val repository: ExternalAuthAccountIdRepository
) {
    fun execute() {
        repository.resetAccountId()
    }
}
