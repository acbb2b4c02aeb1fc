/*
 * Gives host code one object per unit to check, open and undo the external login. Construction
 * injects every use case through the Dagger component, so members are usable right after the
 * constructor returns. isLoggedIn reads only locally saved values, while the revocation check asks
 * the server on an io thread and calls logout on a denial. launchLoginView starts listening for
 * the close event before it starts ExternalAuthDummyActivity. logout clears the session, the
 * account id and the provider, the same values the view model fills on a successful login.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation

import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.domain.model.RxBusEventExternalAuthClosed
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthDummyActivity
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Entry to the external login for one unit: tells whether an account is linked, opens the login
 * screen, and unlinks an account the provider no longer authorizes.
 */
class ExternalAuthViewManager(private val context: Context, private val unitId: String) {
    /**
     * All of these are filled by the inject call in init, and reading any lateinit field before
     * that throws.
     */
    @Inject lateinit var loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase
    @Inject lateinit var loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase
    @Inject lateinit var getExternalAuthAccountAuthorizationStateUseCase: GetExternalAuthAccountAuthorizationStateUseCase
    @Inject lateinit var provideResetExternalAuthSessionUsecase: ResetExternalAuthSessionUseCase
    @Inject lateinit var resetExternalAuthAccountIdUseCase: ResetExternalAuthAccountIdUseCase
    @Inject lateinit var resetExternalAuthCurrentProviderUseCase: ResetExternalAuthCurrentProviderUseCase
    @Inject lateinit var getExternalAuthViewClosedObservableUseCase: GetExternalAuthViewClosedObservableUseCase

    init {
        // This must run before any member is read. The application context is used rather than the
        // caller's context, which may be an Activity.
        DaggerExtauthComponent.factory().create(context.applicationContext).inject(this)
    }

    /**
     * Both an account id and a provider are needed. If only one of them is saved, for example the
     * provider was cleared, this reads false.
     */
    val isLoggedIn: Boolean
        get() = loadExternalAuthAccountIdUseCase.execute() != null &&
            loadExternalAuthCurrentProviderUseCase.execute() != null

    /**
     * Asks the server whether the current provider still authorizes the account; when it does
     * not, the session, account id and provider are dropped.
     */
    fun executeAccountRevocationCheck() {
        // With no provider saved there is nothing to check, so no request is made.
        val provider = loadExternalAuthCurrentProviderUseCase.execute() ?: return
        // The subscription is not kept and the result arrives on an io thread, so logout runs
        // there. A null state, or granted being false or null, counts as revoked. A failed request
        // is only logged and the login stays.
        getExternalAuthAccountAuthorizationStateUseCase.execute(provider.key)
            .subscribeOn(Schedulers.io())
            .subscribe({ state ->
                if (state?.granted != true) logout()
            }, { BuzzLog.e(TAG, it) })
    }

    /**
     * Afterwards isLoggedIn reads false, because the account id and the provider are both gone.
     */
    fun logout() {
        provideResetExternalAuthSessionUsecase.execute()
        resetExternalAuthAccountIdUseCase.execute()
        resetExternalAuthCurrentProviderUseCase.execute()
    }

    /**
     * Hands the caller the login screen's close signal (subscribed before the screen opens, so
     * it is not missed), then opens the screen.
     */
    fun launchLoginView(onViewClosed: (Single<RxBusEventExternalAuthClosed>) -> Unit) {
        // firstOrError keeps only the first close event. cache plus the empty subscribe starts
        // listening now and replays that event, so the caller may subscribe even after the screen
        // has closed. If the stream ends without an event, the Single errors and the empty handler
        // absorbs the error.
        onViewClosed(getExternalAuthViewClosedObservableUseCase().firstOrError().cache().also { it.subscribe({}, {}) })
        val intent = Intent(context, ExternalAuthDummyActivity::class.java)
            .putExtra(ExternalAuthDummyActivity.EXTRA_UNIT_ID, unitId)
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private const val TAG = "ExternalAuthViewManager"
    }
}
