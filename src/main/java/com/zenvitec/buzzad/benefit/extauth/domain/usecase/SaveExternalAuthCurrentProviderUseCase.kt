/*
 * Saves the given provider as the current one through the provider repository; the load use case
 * reads the current provider from that repository type, and the reset use case clears it.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository

class SaveExternalAuthCurrentProviderUseCase(
    private val repository: ExternalAuthProviderRepository
) {
    fun execute(provider: ExternalAuthProvider) {
        repository.saveCurrentAuthProvider(provider)
    }
}
