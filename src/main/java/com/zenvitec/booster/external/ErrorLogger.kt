/*
 * Logs errors from the config-fetch subscription in BuzzBooster.sendEvent; one shared instance
 * serves every call.
 */
package com.zenvitec.booster.external

import com.zenvitec.booster.internal.library.logger.BuzzLog

internal class ErrorLogger private constructor() : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = BuzzLog.e("BuzzBooster", throwable)

    companion object {
        val instance = ErrorLogger()
    }
}
