/*
 * Wraps a behavior outcome as either Success, carrying the contract value, or Failure, carrying a
 * status code, error code and message; companion helpers build each case.
 */
package com.zenrovel.cashblock.business.data.behavior.basement

@Suppress("unused")
sealed class BehaviorResult<out T> {
    data class Success<out T>(val contract: T) : BehaviorResult<T>()
    data class Failure<out T>(val statusCode: Int, val errorCode: String, val message: String) : BehaviorResult<T>()

    companion object {
        fun <T> postSuccess(success: T): Success<T> =
            Success(contract = success)

        /**
         * Copies code into statusCode and errorMessage into message.
         */
        fun <T> postFailure(failure: BehaviorExecutor.Failure): Failure<T> =
            Failure(
                statusCode = failure.code,
                errorCode = failure.errorCode,
                message = failure.errorMessage
            )
    }
}
