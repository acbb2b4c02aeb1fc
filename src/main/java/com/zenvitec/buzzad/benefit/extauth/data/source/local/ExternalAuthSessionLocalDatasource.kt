/*
 * Caches a session string in the DataStore under one fixed key. The string is stored exactly as
 * given, with no expiry or validation. Callers can overwrite it, read it as a nullable value, or
 * delete it.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource

internal class ExternalAuthSessionLocalDatasource constructor(
    private val dataStore: DataStore,
) : ExternalAuthSessionDatasource {

    private val sessionKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.KEY_SESSION"

    override fun cacheSession(session: String) {
        dataStore.set(sessionKey, session)
    }

    override fun loadSession(): String? {
        return dataStore.get(sessionKey, String::class.java)
    }

    override fun resetSession() {
        dataStore.delete(sessionKey)
    }
}
