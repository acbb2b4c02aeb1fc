/*
 * An exception carrying one AdErrorType. It is made either from a type, whose name becomes the
 * message, or by sorting another throwable.
 */
package com.zenvitec.buzzad.benefit.core.ad

import com.zenvitec.buzzad.benefit.core.network.ApiException
import java.io.InterruptedIOException

/**
 * Why ads could not be had; [adErrorType] says which case it is.
 */
class AdError : Exception {
    enum class AdErrorType {
        NOT_INITIALIZED,
        INVALID_PARAMETERS,
        EMPTY_RESPONSE,
        SERVER_ERROR,
        CONNECTION_TIMEOUT,
        WAITING_FOR_RESPONSE,
        PRIVACY_POLICY_NOT_ALLOWED,
        GOOGLE_AGE_POLICY,
        UNKNOWN
    }

    val adErrorType: AdErrorType

    constructor(adErrorType: AdErrorType) : super(adErrorType.name) {
        this.adErrorType = adErrorType
    }

    /**
     * Sorts a failure of a request: a server's answer, a time-out, or anything else.
     */
    constructor(throwable: Throwable) : super(throwable.message, throwable) {
        // Checked in order: a wrapped AdError keeps its own type, ApiException and Retrofit HTTP
        // failures count as server errors, and interrupted I/O counts as a time-out. For example,
        // a SocketTimeoutException is an InterruptedIOException, so it gives CONNECTION_TIMEOUT.
        this.adErrorType = when (throwable) {
            is AdError -> throwable.adErrorType
            is ApiException, is retrofit2.HttpException -> AdErrorType.SERVER_ERROR
            is InterruptedIOException -> AdErrorType.CONNECTION_TIMEOUT
            else -> AdErrorType.UNKNOWN
        }
    }
}
