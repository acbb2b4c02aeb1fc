package com.zenvitec.booster.internal.library.log

/**
 * Log texts the SDK's entry points share.
 */
internal object LogMessage {
    fun nullSDKInstance() = "BuzzBooster is not initialized. Call BuzzBooster.init(context, config) first"
}
