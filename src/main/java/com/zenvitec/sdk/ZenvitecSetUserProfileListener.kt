package com.zenvitec.sdk

/**
 * Outcome of [ZenvitecSdk.setUserProfile]: log-in/out at once, the session (or its failure) later, or why nothing was set.
 */
interface ZenvitecSetUserProfileListener {
    fun loggedIn() {}

    fun loggedOut() {}

    fun onSessionReady() {}

    fun onFailure(errorType: ErrorType) {}

    enum class ErrorType {
        NOT_INITIALIZED,
        INVALID_USER_ID,
        SESSION_FAILED,
    }
}
