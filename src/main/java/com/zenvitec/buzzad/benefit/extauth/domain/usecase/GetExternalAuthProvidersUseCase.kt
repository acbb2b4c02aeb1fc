/*
 * Passes a provider request straight to the repository with no caching or filtering, and callers
 * choose the threads.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository
import io.reactivex.Single

class GetExternalAuthProvidersUseCase(
    private val repository: ExternalAuthProviderRepository
) {
    /**
     * The key is the unit id the login screen was opened for.
     */
    fun execute(key: String): Single<List<ExternalAuthProvider>> {
        return repository.getAuthProviders(key)
    }
}
