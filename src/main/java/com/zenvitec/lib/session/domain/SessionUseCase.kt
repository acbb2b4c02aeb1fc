/*
 * Checks a session request with isValid before the repository opens it. Reading and clearing the
 * kept session go straight to the repository.
 */
package com.zenvitec.lib.session.domain

import com.zenvitec.lib.session.domain.model.Session
import com.zenvitec.lib.session.domain.model.SessionRequest
import com.zenvitec.lib.session.domain.model.isValid
import io.reactivex.Single

class SessionUseCase(private val repository: SessionRepository) {

    /**
     * Opens a session on the server and keeps it; a request missing any required field is
     * refused without a call.
     */
    fun requestSession(request: SessionRequest): Single<Session> =
        if (request.isValid()) {
            repository.requestSession(request)
        } else {
            // The error is returned inside a Single, not thrown, so callers see it only when they
            // subscribe, and the repository is never called.
            Single.error(IllegalArgumentException("Invalid session request: $request"))
        }

    /**
     * The last session opened, kept across restarts, or null when there is none.
     */
    fun getSession(): Session? = repository.getSession()

    fun clearSession() = repository.clearSession()
}
