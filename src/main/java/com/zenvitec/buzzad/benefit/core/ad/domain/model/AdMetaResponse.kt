package com.zenvitec.buzzad.benefit.core.ad.domain.model

import yb.c_2

internal data class AdMetaResponse(
    @c_2("message") val message: String,
    @c_2("code") val code: Int,
    @c_2("result") val result: AdMetaResult?,
) {
    /**
     * Error codes that code may carry when the request is refused.
     */
    enum class ERROR_CODE(val value: Int) {
        ERROR_CODE_GOOGLE_AGE_POLICY(1001),
        ERROR_CODE_ABUSE_USER(1002),
        ERROR_CODE_UNIT_ERROR(1003),
    }
}
