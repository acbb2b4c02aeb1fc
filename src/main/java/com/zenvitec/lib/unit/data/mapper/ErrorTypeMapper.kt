/*
 * Sorts a failure into a UnitException.ErrorType by its class and, for HTTP errors, by status.
 */
package com.zenvitec.lib.unit.data.mapper

import com.zenvitec.lib.unit.domain.model.UnitException.ErrorType
import retrofit2.HttpException
import java.io.IOException

class ErrorTypeMapper {
    fun transform(throwable: Throwable): ErrorType = when {
        // This case must come before the general HttpException case, or a 404 would become
        // SERVER_ERROR.
        throwable is HttpException && throwable.code() == 404 -> ErrorType.UNIT_NOT_FOUND
        throwable is HttpException -> ErrorType.SERVER_ERROR
        // Retrofit's HttpException is not an IOException, so only transport failures such as
        // timeouts reach this branch.
        throwable is IOException -> ErrorType.NETWORK_ERROR
        else -> ErrorType.UNKNOWN
    }
}
