/*
 * Reads the cached session string back from the session repository, returning null unchanged when
 * the repository yields none.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository

class LoadExternalAuthSessionUseCase(
    private val repository: ExternalAuthSessionRepository
) {
    fun execute(): String? {
        return repository.loadSession()
    }
}
