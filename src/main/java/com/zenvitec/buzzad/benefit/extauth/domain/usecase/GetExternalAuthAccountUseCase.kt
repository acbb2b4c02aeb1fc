package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountRepository

import io.reactivex.y_2

class GetExternalAuthAccountUseCase(
    private val repository: ExternalAuthAccountRepository
) {
    /**
     * The emitted account is nullable, so subscribers must handle the no-account case.
     */
    fun execute(): y_2<ExternalAuthAccount?> {
        return repository.getAccount()
    }
}
