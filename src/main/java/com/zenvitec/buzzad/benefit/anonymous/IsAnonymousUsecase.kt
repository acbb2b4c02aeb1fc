/*
 * Takes the auth manager's current profile and answers true exactly when isNotRegistered reports
 * it is not registered.
 */
package com.zenvitec.buzzad.benefit.anonymous

import com.zenvitec.buzzad.benefit.core.auth.AuthManager

/**
 * A user the app has given no user id is anonymous.
 */
class IsAnonymousUsecase(private val authManager: AuthManager) {
    fun execute(): Boolean = authManager.getUserProfile().isNotRegistered
}
