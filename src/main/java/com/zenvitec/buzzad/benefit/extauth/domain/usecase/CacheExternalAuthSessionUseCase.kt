/*
 * Hands a session string unchanged to the session repository's cache call; nothing is validated or
 * transformed here.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository

class CacheExternalAuthSessionUseCase(
    private val repository: ExternalAuthSessionRepository
) {
    fun execute(session: String) {
        repository.cacheSession(session)
    }
}
