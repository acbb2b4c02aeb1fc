/*
 * Skips any login check and calls the listener at once, synchronously inside execute.
 */
package com.zenvitec.buzzad.benefit.presentation.login

import com.zenvitec.lib.BuzzLog

internal class CheckLoginContinuator(private val onLoggedInListener: OnLoggedInListener) : CheckLoginAction {
    override fun execute() {
        BuzzLog.d("CheckLoginAction", "CheckLoginContinuator is executed")
        onLoggedInListener.onLoggedIn()
    }

}
