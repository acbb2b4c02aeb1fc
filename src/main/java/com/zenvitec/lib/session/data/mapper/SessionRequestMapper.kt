/*
 * Converts the domain session request, whose fields are nullable, into the API's request object.
 */
package com.zenvitec.lib.session.data.mapper

import com.zenvitec.lib.session.domain.model.SessionRequest
import com.zenvitec.lib.apiclient.feature.session.SessionRequest as SessionRequestDto

class SessionRequestMapper {
    /**
     * Expects a request that passed isValid; a birth year of 0 means unknown and is not sent.
     */
    fun transform(request: SessionRequest): SessionRequestDto = SessionRequestDto(
        appId = request.appId!!,
        userId = request.userId!!,
        adId = request.adId!!,
        deviceName = request.deviceName!!,
        locale = request.locale!!,
        resolution = request.resolution!!,
        gender = request.gender,
        birthYear = request.birthYear?.takeIf { it > 0 }
    )
}
