/*
 * Sends a session request to the server and maps the reply into a domain Session.
 */
package com.zenvitec.lib.session.data.source

import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi
import com.zenvitec.lib.paramsbuilder.ParamsBuilder
import com.zenvitec.lib.session.data.mapper.SessionMapper
import com.zenvitec.lib.session.data.mapper.SessionRequestMapper
import com.zenvitec.lib.session.domain.model.Session
import com.zenvitec.lib.session.domain.model.SessionRequest
import io.reactivex.Single
import com.zenvitec.lib.apiclient.feature.session.SessionRequest as SessionRequestDto

class SessionRemoteDataSource(
    private val api: SessionServiceApi,
    private val sessionMapper: SessionMapper,
    private val sessionRequestMapper: SessionRequestMapper,
    private val paramsBuilder: ParamsBuilder<SessionRequestDto>
) {
    /**
     * The mapping runs inside fromCallable, so a null required field makes the Single fail rather
     * than throwing on the caller's thread, and nothing runs until subscription. The user ID comes
     * from the original request, not the reply. A reply without a session key fails through
     * SessionMapper.
     */
    fun requestSession(request: SessionRequest): Single<Session> =
        Single.fromCallable { paramsBuilder.build(sessionRequestMapper.transform(request)) }
            .flatMap { api.login(it) }
            .map { sessionMapper.transform(request.userId!!, it) }
}
