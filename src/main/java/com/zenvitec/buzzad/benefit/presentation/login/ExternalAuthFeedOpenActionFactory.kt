/*
 * Chooses the action for opening the feed under external auth, checking in order. If the anonymous
 * use case returns true, the external login flow starts. If a config is present, the auth status
 * check runs. Otherwise the listener continues at once. The first two need a unit id, which only a
 * factory returned by with holds.
 */
package com.zenvitec.buzzad.benefit.presentation.login

import android.content.Context
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase
import com.zenvitec.buzzad.benefit.extauth.presentation.util.ConfigUtil
import java.lang.ref.WeakReference

internal class ExternalAuthFeedOpenActionFactory(
    private val isAnonymousUsecase: IsAnonymousUsecase
) : CheckLoginActionFactory {
    private var contextRef: WeakReference<Context?>? = null
    private var unitId: String? = null

    override fun getCheckLoginAction(onLoggedInListener: OnLoggedInListener): CheckLoginAction {
        return if (this.isLoginRequired && unitId != null) {
            CheckLoginExternalAuthStarter(
                contextRef,
                unitId!!,
                onLoggedInListener
            )
        }
        else if(this.isLoginStatusCheckRequired && unitId != null) {
            // Reached only when the anonymous use case returns false. The checker can still start
            // the login flow if the view manager reports no login.
            CheckLoginAuthStatusChecker(
                contextRef,
                unitId!!,
                onLoggedInListener
            )
        }
        else {
            CheckLoginContinuator(onLoggedInListener)
        }
    }

    override fun with(context: Context, unitId: String): CheckLoginActionFactory {
        val factory =
            ExternalAuthFeedOpenActionFactory(isAnonymousUsecase)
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

    val isLoginRequired: Boolean
        get() = isAnonymousUsecase.execute()

    /**
     * Only a non-null config from ConfigUtil matters here, and it is read again on every call.
     */
    val isLoginStatusCheckRequired: Boolean
        get() = ConfigUtil.getConfig() != null
}
