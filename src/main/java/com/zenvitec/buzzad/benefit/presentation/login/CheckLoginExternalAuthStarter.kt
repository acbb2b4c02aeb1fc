/*
 * Opens the external login view and waits for it to close. It then calls the listener only if the
 * context is still alive, the core auth manager has a session and the view manager reports a
 * logged-in user. The close event is observed on the main thread. The listener call is delayed by
 * a 500 ms main-thread timer. The timer's Disposable is kept in the public continueWithDelayTimer,
 * where outside code can dispose it.
 */
package com.zenvitec.buzzad.benefit.presentation.login

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class CheckLoginExternalAuthStarter(
    private val contextRef: WeakReference<Context?>?,
    private val unitId: String,
    private val onLoggedInListener: OnLoggedInListener,
    var continueWithDelayTimer: Disposable? = null,
) : CheckLoginAction {

    private var closedSubscription: Disposable? = null
    private fun startDelayedContinue() {
        // If the timer fails, the error is only logged and the listener is not called.
        continueWithDelayTimer = Completable.timer(
            500L,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        ).subscribe(
            { onLoggedInListener.onLoggedIn() },
            { throwable -> BuzzLog.e("CheckLoginAction", throwable) }
        )
    }

    private fun launchLoginFlow() {
        val context = contextRef?.get()
        // If the context is gone, the login view is never launched and the listener is never
        // called.
        if (context != null) {
            val externalAuthViewManager =
                ExternalAuthViewManager(context, unitId)
            externalAuthViewManager.launchLoginView {
                // The subscription is stored so the close callback can dispose it after handling a
                // close event.
                closedSubscription = it
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, _ ->
                        // Login view closed: continue only if a session exists and the user is logged in
                        if (contextRef?.get() != null &&
                            BuzzAdBenefitBase.getInstance().core.authManager.hasSession() &&
                            externalAuthViewManager.isLoggedIn
                        ) {
                            startDelayedContinue()
                        }

                        closedSubscription?.dispose()
                    }
            }
        }
    }

    override fun execute() {
        BuzzLog.d("CheckLoginAction", "CheckLoginExternalAuthStarter is executed")
        launchLoginFlow()
    }

    companion object
}
