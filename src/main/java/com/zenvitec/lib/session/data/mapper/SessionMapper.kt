/*
 * Turns the server's session response into a domain Session, adding the user ID the request was
 * made for.
 */
package com.zenvitec.lib.session.data.mapper

import com.zenvitec.lib.apiclient.feature.session.SessionResponse
import com.zenvitec.lib.session.domain.model.Session

class SessionMapper {
    /**
     * A response without a session key is no session and fails the request.
     */
    fun transform(userId: String, response: SessionResponse): Session {
        val sessionKey = response.sessionKey
        if (sessionKey.isNullOrEmpty()) throw IllegalStateException("Session response has no session key")
        // A response without a deviceId still yields a session, with a device ID of 0.
        return Session(userId, sessionKey, response.deviceId ?: 0L)
    }
}
