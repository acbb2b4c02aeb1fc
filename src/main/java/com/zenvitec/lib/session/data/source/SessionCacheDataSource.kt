/*
 * Thin layer over the preference cache that the repository uses to read, save and clear the
 * session.
 */
package com.zenvitec.lib.session.data.source

import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache
import com.zenvitec.lib.session.domain.model.Session

class SessionCacheDataSource(private val cache: SessionSharedPreferenceCache) {
    fun getSession(): Session? = cache.load()

    fun saveSession(session: Session) = cache.save(session)

    fun clearSession() = cache.clear()
}
