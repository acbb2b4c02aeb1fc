/*
 * Holds the module's own failure codes, with two factories that turn either one of those codes or
 * an ad SDK error into an AdsviserError.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser

import com.igaworks.ssp.SSPErrorCode

enum class AdsviserErrorUnit(val code: Int, val message: String, val isBlocked: Boolean = false) {
    BLOCKED(9000, "blocked", isBlocked = true),
    NOT_EXISTS_QUEUE(9001, "no placement left to load"),
    NOT_EXISTS_AD(9002, "no ad"),
    EXCEPTION_LOADER_IS_NULL(9003, "loader is null"),
    INVALID_APP_KEY(9004, "invalid placement app key"),
    NETWORK_FAILED(9005, "network failed"),
    INVALID_HOUSE_AD(9006, "house ad image could not be loaded");

    companion object {
        /**
         * Copies code, message and isBlocked, so BLOCKED is the only unit that yields a blocked
         * error.
         */
        fun of(errorUnit: AdsviserErrorUnit, networkUnit: AdsviserNetworkUnit): AdsviserError =
            AdsviserError(errorUnit.code, errorUnit.message, networkUnit, errorUnit.isBlocked)

        /**
         * An SDK error never comes out blocked here; a null SDK message falls back to
         * NETWORK_FAILED's text, "network failed".
         */
        fun of(error: SSPErrorCode, networkUnit: AdsviserNetworkUnit): AdsviserError =
            AdsviserError(error.errorCode, error.errorMessage ?: NETWORK_FAILED.message, networkUnit)
    }
}
