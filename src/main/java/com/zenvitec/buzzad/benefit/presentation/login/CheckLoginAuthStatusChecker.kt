/*
 * Runs when the feed opens under external auth. If the view manager reports the user as logged in,
 * it starts an account revocation check and then tells the listener right away. Otherwise it hands
 * the same context reference, unit id and listener to CheckLoginExternalAuthStarter.
 */
package com.zenvitec.buzzad.benefit.presentation.login

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import java.lang.ref.WeakReference

internal class CheckLoginAuthStatusChecker(
    private val contextRef: WeakReference<Context?>?,
    private val unitId: String,
    private val onLoggedInListener: OnLoggedInListener
) : CheckLoginAction {

    private fun checkLoginStatus() {
        val context = contextRef?.get()
        // If the context has been collected, nothing happens and the listener is never called.
        if (context != null) {
            BuzzLog.d("CheckLoginAction", "checkAuthStatus")
            val externalAuthViewManager =
                ExternalAuthViewManager(context, unitId)

            if (externalAuthViewManager.isLoggedIn) {
                BuzzLog.d("CheckLoginAction", "checkAuthStatus is loggedIn = true")
                externalAuthViewManager.executeAccountRevocationCheck()
                onLoggedInListener.onLoggedIn()
            } else {
                BuzzLog.d("CheckLoginAction", "checkAuthStatus is loggedIn = false")
                // The starter calls the listener only after its login view closes with a logged-in
                // session.
                CheckLoginExternalAuthStarter(
                    contextRef,
                    unitId,
                    onLoggedInListener
                ).execute()
            }
        }
    }

    override fun execute() {
        BuzzLog.d("CheckLoginAction", "CheckLoginAuthStatusChecker is executed")
        checkLoginStatus()
    }
}
