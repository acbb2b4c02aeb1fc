/*
 * Returns the current auth provider from its repository, or null when there is none; the ticker
 * manager treats null as no provider and hides its message.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository

class LoadExternalAuthCurrentProviderUseCase(
    private val repository: ExternalAuthProviderRepository
) {
    fun execute(): ExternalAuthProvider? {
        return repository.loadCurrentAuthProvider()
    }
}
