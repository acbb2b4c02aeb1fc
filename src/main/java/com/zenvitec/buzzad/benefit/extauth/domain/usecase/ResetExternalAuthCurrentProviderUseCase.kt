/*
 * Clears the saved current auth provider through its repository; it pairs with the save and load
 * provider use cases.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository

class ResetExternalAuthCurrentProviderUseCase(
    private val repository: ExternalAuthProviderRepository
) {
    fun execute() {
        repository.resetCurrentAuthProvider()
    }
}
