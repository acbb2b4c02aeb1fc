/*
 * Forwards session caching, loading and clearing to the one datasource it was given, with no added
 * logic, so a null session from loading passes through as is.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository

class ExternalAuthSessionRepositoryImpl(private val datasource: ExternalAuthSessionDatasource) :
    ExternalAuthSessionRepository {
    override fun cacheSession(session: String) {
        datasource.cacheSession(session)
    }

    override fun loadSession(): String? = datasource.loadSession()

    override fun resetSession() {
        datasource.resetSession()
    }
}
