/*
 * Two-way outcome of a data interaction: Success carries the payload, and Failure carries a
 * status, an error code and a message. The companion factories let callers state the type
 * parameter explicitly.
 */
package com.zenrovel.cashblock.business.data.interact.basement

sealed class InteractDataResult<out T> {

    data class Success<out T>(val contract: T) : InteractDataResult<T>()

    data class Failure<out T>(val status: Int, val error: String, val message: String) : InteractDataResult<T>()

    companion object {
        fun <T> postSuccess(success: T) = Success(contract = success)

        fun <T> postFailure(status: Int, error: String, message: String) = Failure<T>(
            status = status,
            error = error,
            message = message
        )
    }
}
