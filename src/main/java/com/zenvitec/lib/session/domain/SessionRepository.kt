/*
 * Session operations: request a new session from the server, read the kept one, or clear it.
 */
package com.zenvitec.lib.session.domain

import com.zenvitec.lib.session.domain.model.Session
import com.zenvitec.lib.session.domain.model.SessionRequest
import io.reactivex.Single

interface SessionRepository {
    fun requestSession(request: SessionRequest): Single<Session>

    fun getSession(): Session?

    fun clearSession()
}
