package com.zenvitec.buzzad.benefit.extauth.provider.naverpay

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.BuzzAdBenefitExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.provider.SnackBarManager

/**
 * Routes the shared snackbar flow to the Naver Pay provider and its point page.
 */
internal class NaverpaySnackBarManager(
    context: Context,
    loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase,
) : SnackBarManager(context, loadExternalAuthCurrentProviderUseCase, loadExternalAuthAccountIdUseCase) {
    /**
     * Must equal the key of the provider the current-provider use case returns, or isLoggedIn is always false
     * and no snackbar is queued.
     */
    override fun getProviderName(): String = BuzzAdBenefitExternalAuthProvider.NAVERPAY.providerName

    /**
     * Opened by ACTION_VIEW when the snackbar action is tapped.
     */
    override fun getPointHistoryUrl(): String = "https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL"
}
