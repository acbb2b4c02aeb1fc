/*
 * An action run through execute and handed out by a CheckLoginActionFactory.
 */
package com.zenvitec.buzzad.benefit.presentation.login

interface CheckLoginAction {
    fun execute()
}
