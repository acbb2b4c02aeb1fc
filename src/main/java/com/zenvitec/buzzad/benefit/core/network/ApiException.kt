/*
 * Wraps an HTTP error status in an exception whose message reads "HTTP code: message", and sorts
 * the code into a coarse error type.
 */
package com.zenvitec.buzzad.benefit.core.network

/**
 * The server answered a request with an error status.
 */
class ApiException(val code: Int, message: String?) : Exception("HTTP $code: $message") {
    /**
     * Any code outside 400 to 599, such as 302, falls to UNKNOWN.
     */
    enum class ErrorType { INVALID_PARAMETERS, SERVER_ERROR, UNKNOWN }

    /** 4xx statuses mean the request was refused as sent; 5xx that the server failed. */
    val errorType: ErrorType
        get() = when (code) {
            in 400..499 -> ErrorType.INVALID_PARAMETERS
            in 500..599 -> ErrorType.SERVER_ERROR
            else -> ErrorType.UNKNOWN
        }
}
