/*
 * Outcome states for view-model consumers: Complete with a non-null result, Error with status
 * details, or the shared InProgress object. The companion builds these states and turns
 * InteractDataResult.Failure values into Error.
 */
package com.zenrovel.cashblock.business.data.interact.basement

import android.content.Context

sealed class InteractDataViewModelResult<out T> {
    data class Complete<out T : Any>(val result: T) : InteractDataViewModelResult<T>()
    data class Error<out T>(val status: Int, val error: String, val message: String) : InteractDataViewModelResult<T>()
    /**
     * Typed with Nothing, so this single instance fits any InteractDataViewModelResult<T>.
     */
    object InProgress : InteractDataViewModelResult<Nothing>()

    companion object {
        inline fun <reified T : Any> postComplete(result: T) = Complete(result = result)

        inline fun <reified T : Any, R> postError(error: InteractDataResult.Failure<R>) = Error<T>(
            status = error.status,
            error = error.error,
            message = error.message
        )

        /**
         * Ignores both context and error and always returns status 0 with a fixed error string and
         * a fixed user-facing message.
         */
        inline fun <reified T : Any, R> postSessionError(context: Context, error: InteractDataResult.Failure<R>) : Error<T> {
            return Error(
                status = 0,
                error = "session is not initialized",
                message = "네트워크가 연결되어 있지 않거나 일시적인 오류가 발생하였습니다.\\n잠시 후 다시 시도해 주세요."
            )
        }

        inline fun postInProgress() = InProgress
    }
}
