/*
 * For setups without external login: with ignores its arguments and returns this same instance,
 * and each action it makes is a CheckLoginContinuator.
 */
package com.zenvitec.buzzad.benefit.presentation.login

import android.content.Context

internal class DefaultCheckLoginActionFactory : CheckLoginActionFactory {
    override fun getCheckLoginAction(onLoggedInListener: OnLoggedInListener): CheckLoginAction {
        return CheckLoginContinuator(onLoggedInListener)
    }

    override fun with(context: Context, unitId: String): CheckLoginActionFactory {
        return this
    }
}
