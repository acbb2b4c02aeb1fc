/*
 * Joins the remote and cached session sources. Requests go to the server, while reads and clears
 * go only to the cache.
 */
package com.zenvitec.lib.session.data.repository

import com.zenvitec.lib.session.data.source.SessionCacheDataSource
import com.zenvitec.lib.session.data.source.SessionRemoteDataSource
import com.zenvitec.lib.session.domain.SessionRepository
import com.zenvitec.lib.session.domain.model.Session
import com.zenvitec.lib.session.domain.model.SessionRequest
import io.reactivex.Single

class SessionRepositoryImpl(
    private val cacheDataSource: SessionCacheDataSource,
    private val remoteDataSource: SessionRemoteDataSource
) : SessionRepository {

    /**
     * A session from the server replaces the kept one; a failure leaves the kept one as it was.
     */
    override fun requestSession(request: SessionRequest): Single<Session> =
        remoteDataSource.requestSession(request)
            .doOnSuccess { cacheDataSource.saveSession(it) }

    /**
     * Reads only the cache, so it returns null when no session was ever saved, or after
     * clearSession.
     */
    override fun getSession(): Session? = cacheDataSource.getSession()

    override fun clearSession() = cacheDataSource.clearSession()
}
