/*
 * Implements the presentation layer's provider manager by delegating login state and point history
 * messages to a Naverpay snack bar manager. On construction it first fills its injected use cases
 * from a Dagger component, then builds the snack bar manager from them, then attaches the
 * lifecycle if one was given. The order matters: the snack bar manager needs the lateinit use
 * cases, and the lifecycle hookup needs the snack bar manager.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.di.DaggerExtauthProviderComponent
import com.zenvitec.buzzad.benefit.extauth.provider.naverpay.NaverpaySnackBarManager
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager

import javax.inject.Inject

class ExternalAuthProviderManager(
    private val context: Context,
    lifecycle: Lifecycle?
): ExtauthProviderManager {
    private var snackBarManager: SnackBarManager

    @Inject lateinit var loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase
    @Inject lateinit var loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase

    init {
        injectDependencies()
        snackBarManager = createSnackBarManager()
        setLifecycle(lifecycle)
    }

    private fun createSnackBarManager(): SnackBarManager {
        return NaverpaySnackBarManager(context, loadExternalAuthCurrentProviderUseCase, loadExternalAuthAccountIdUseCase)
    }

    private fun injectDependencies() {
        DaggerExtauthProviderComponent.factory().create(context).inject(this)
    }

    /**
     * Reads login state from the snack bar manager on every access rather than caching it.
     */
    override val isLoggedIn: Boolean
        get() = snackBarManager.isLoggedIn()

    override fun requestPointHistoryMessage(view: View, ad: Ad) {
        snackBarManager.requestPointHistoryMessage(view, ad)
    }

    /**
     * A null lifecycle is skipped silently and nothing is attached.
     */
    override fun setLifecycle(lifecycle: Lifecycle?) {
        if (lifecycle != null) {
            snackBarManager.setLifecycleObserver(lifecycle)
        }
    }
}
