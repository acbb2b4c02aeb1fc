/*
 * Chooses the login action for an external-auth unit. When the anonymous use case returns true and
 * a unit id is set, the external login flow starts. Otherwise the listener continues directly.
 */
package com.zenvitec.buzzad.benefit.presentation.login

import android.content.Context
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase
import java.lang.ref.WeakReference

internal class ExternalAuthCheckLoginActionFactory(
    private val isAnonymousUsecase: IsAnonymousUsecase
) : CheckLoginActionFactory {
    private var contextRef: WeakReference<Context?>? = null
    private var unitId: String? = null

    override fun getCheckLoginAction(onLoggedInListener: OnLoggedInListener): CheckLoginAction {
        return if (isLoginRequired && unitId != null) {
            CheckLoginExternalAuthStarter(
                contextRef,
                unitId!!,
                onLoggedInListener
            )
        } else {
            CheckLoginContinuator(onLoggedInListener)
        }
    }

    /**
     * Returns a new factory holding the context and unit id and leaves this one unchanged. An
     * instance that never went through with always yields a continuator.
     */
    override fun with(context: Context, unitId: String): CheckLoginActionFactory {
        val factory =
            ExternalAuthCheckLoginActionFactory(isAnonymousUsecase)
        factory.storeContext(context)
        factory.storeUnitId(unitId)
        return factory
    }

    private fun storeContext(context: Context) {
        contextRef = WeakReference(context)
    }

    private fun storeUnitId(unitId: String) {
        this.unitId = unitId
    }

    /**
     * Runs the use case on every read, so each getCheckLoginAction call sees the current state.
     */
    val isLoginRequired: Boolean
        get() = isAnonymousUsecase.execute()

}
