/*
 * Holds an ad failure as two strings. The factories turn the module's error enum or an adsviser
 * error into that form, writing numeric codes as decimal text, e.g. 1001 becomes "1001".
 */
package com.zenrovel.cashblock.unit.adcash

import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError

data class AdError(
    val errorCode: String,
    val errorMessage: String,
) {
    companion object {
        fun of(errorUnit: AdErrorUnit): AdError = AdError(errorUnit.code.toString(), errorUnit.message)

        fun of(error: AdsviserError): AdError = AdError(error.errorCode.toString(), error.errorMessage)

        fun of(error: String, message: String): AdError = AdError(error, message)
    }
}
