package com.zenvitec.buzzad.benefit.core.network

/**
 * The server answered a request with an error status.
 */
class ApiException(val code: Int, message: String?) : Exception("HTTP $code: $message")
