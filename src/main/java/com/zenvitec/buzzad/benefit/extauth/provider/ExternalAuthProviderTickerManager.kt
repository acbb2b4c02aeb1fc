/*
 * Decides whether to show an external auth ticker message and builds its text. Both checks read
 * the current provider fresh on each call, and onClicked raises the stored click count, so after
 * enough clicks the ticker stops showing. Dependencies are injected in init before any property or
 * method can use them.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context

import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.di.DaggerExtauthProviderComponent
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager

import javax.inject.Inject

class ExternalAuthProviderTickerManager(
    private val context: Context
): ExtauthProviderTickerManager {
    @Inject lateinit var loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase
    @Inject lateinit var loadExternalAuthAdClickCountUseCase: LoadExternalAuthAdClickCountUseCase
    @Inject lateinit var incrementExternalAuthAdClickCountUseCase: IncrementExternalAuthAdClickCountUseCase

    init {
        injectDependencies(context)
    }

    override val externalAuthMessage: String
        get() {
            val currentExternalAuthProvider = loadExternalAuthCurrentProviderUseCase.execute()
            // With no current provider the point name becomes an empty string, so the message is
            // still formatted.
            return context.getString(R.string.buzz_extauth_native_ad_ticker_message, currentExternalAuthProvider?.pointName ?: "")
        }

    override fun shouldShowTickerMessage(): Boolean {
        val currentExternalAuthProvider = loadExternalAuthCurrentProviderUseCase.execute()
        val adClickCount = loadExternalAuthAdClickCountUseCase.execute()
        // With a provider saved and counts 0, 1 or 2 this returns true; at 3 or more, or with no
        // provider, it returns false.
        return currentExternalAuthProvider != null && adClickCount < MAX_AD_CLICK_COUNT
    }

    private fun injectDependencies(context: Context) {
        DaggerExtauthProviderComponent.factory().create(context).inject(this)
    }

    override fun onClicked() {
       incrementExternalAuthAdClickCountUseCase.execute()
    }

    companion object {
        const val MAX_AD_CLICK_COUNT = 3
    }
}
