/*
 * Drives the external login screen from fetching providers to a linked account with an open SDK
 * session. loadProviders turns the server's list into Loading, Error, SingleProvider or
 * MultipleProviders. selectProvider remembers the choice and emits its auth URL for the fragment
 * to open. When the user comes back, onReturnedFromLogin fetches the linked account, saves its id
 * and provider, and hands a profile to BuzzAdBenefit, whose callback sets LoggedIn. onCleared
 * reports whether that happened through the RxBus, which is the event ExternalAuthViewManager's
 * callers wait on.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListener
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase
import com.zenvitec.buzzad.benefit.extauth.bi.ExtauthEventTracker
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The login screen: lists the providers the server offers for the unit, opens the chosen one's
 * login, and once back links the account and opens the SDK session for it.
 */
class ExternalAuthViewModel(
    private val resetExternalAuthSessionUseCase: ResetExternalAuthSessionUseCase,
    private val saveExternalAuthAccountIdUseCase: SaveExternalAuthAccountIdUseCase,
    private val getExternalAuthAccountUseCase: GetExternalAuthAccountUseCase,
    private val getExternalAuthProvidersUseCase: GetExternalAuthProvidersUseCase,
    private val saveExternalAuthCurrentProviderUseCase: SaveExternalAuthCurrentProviderUseCase,
    private val setExternalAuthViewClosedUsecase: SetExternalAuthViewClosedUsecase,
    private val tracker: ExtauthEventTracker,
    private val setPointInfoUsecase: SetPointInfoUsecase,
) : ViewModel() {

    /**
     * Each value is a whole screen for the fragment to draw. LoggedIn means the screen should
     * close.
     */
    sealed class State {
        object Loading : State()
        object Error : State()
        data class SingleProvider(val provider: ExternalAuthProvider) : State()
        data class MultipleProviders(val providers: List<ExternalAuthProvider>) : State()
        object LoggedIn : State()
    }

    /**
     * Holds the provider and account fetches, so pending ones stop when the screen is cleared.
     */
    private val disposables = CompositeDisposable()
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state
    /**
     * Holds null whenever no page is waiting to be opened.
     */
    private val _loginUrl = MutableLiveData<String?>()

    /** The login page to open; cleared once opened. */
    val loginUrl: LiveData<String?> = _loginUrl
    /**
     * Set when a provider is selected and cleared once its account is saved. A non-null value
     * means a login page was opened and is not yet handled.
     */
    private var pendingProvider: ExternalAuthProvider? = null
    /**
     * Becomes true only after the SDK session opened, and onCleared sends it in the close event.
     */
    private var loggedIn = false

    fun loadProviders(key: String) {
        // Set synchronously, so this must be called on the main thread, and results are observed
        // back on main.
        _state.value = State.Loading
        disposables.add(
            getExternalAuthProvidersUseCase.execute(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ providers ->
                    tracker.trackLoginViewShown(providers.size)
                    // Zero providers shows the error screen with retry, and one provider skips the
                    // choice. For example, [A] gives SingleProvider(A), while [A, B] gives the
                    // list.
                    _state.value = when (providers.size) {
                        0 -> State.Error
                        1 -> State.SingleProvider(providers[0])
                        else -> State.MultipleProviders(providers)
                    }
                }, {
                    BuzzLog.e(TAG, it)
                    // A failed fetch also shows Error, and retrying calls this method again.
                    _state.value = State.Error
                })
        )
    }

    /** A new login starts without the session of an earlier one. */
    fun selectProvider(provider: ExternalAuthProvider) {
        tracker.trackProviderClicked(provider.key)
        // The session is dropped before the new login, so a session from an earlier attempt is not
        // reused.
        resetExternalAuthSessionUseCase.execute()
        pendingProvider = provider
        // pendingProvider is set before the URL goes out, so the return check knows which provider
        // the login was for.
        _loginUrl.value = provider.authUrl
    }

    fun onLoginUrlOpened() {
        // Without this, a redelivered URL would open the login page again.
        _loginUrl.value = null
    }

    /**
     * Back from the provider's login page: the account it linked is kept with its provider and
     * the SDK session opened for it. Nothing happens when no login was started.
     */
    fun onReturnedFromLogin() {
        // A resume with no pending login stops here, including the screen's first resume.
        val provider = pendingProvider ?: return
        _state.value = State.Loading
        disposables.add(
            getExternalAuthAccountUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ account ->
                    if (account == null) {
                        // No linked account shows the error screen. pendingProvider stays set, so
                        // the next resume checks again.
                        _state.value = State.Error
                        return@subscribe
                    }
                    // The id and provider are saved together, so
                    // ExternalAuthViewManager.isLoggedIn becomes true here even if the session
                    // then fails.
                    saveExternalAuthAccountIdUseCase.execute(account.accountId)
                    saveExternalAuthCurrentProviderUseCase.execute(provider)
                    // Cleared so that later resumes don't fetch again.
                    pendingProvider = null
                    // Starts from the current profile and replaces only the user id, gender and
                    // birth year with the account's values.
                    val profile = UserProfile.Builder(BuzzAdBenefit.getUserProfile())
                        .userId(account.accountId).gender(account.gender).birthYear(account.yearOfBirth).build()
                    // The callbacks use postValue, which works from any thread.
                    BuzzAdBenefit.setUserProfile(profile, object : SessionReadyListener {
                        override fun onSuccess() {
                            tracker.trackLoggedIn(provider.key)
                            // loggedIn is set before LoggedIn is posted, so the finish that state
                            // causes reports true.
                            loggedIn = true
                            _state.postValue(State.LoggedIn)
                        }

                        override fun onFailure(e: Throwable) {
                            BuzzLog.e(TAG, e)
                            // The account id and provider stay saved; only the session failed.
                            _state.postValue(State.Error)
                        }
                    })
                }, {
                    BuzzLog.e(TAG, it)
                    // pendingProvider stays set, so the next resume retries the fetch.
                    _state.value = State.Error
                })
        )
    }

    /** The screen is gone for good: whoever opened it learns whether an account was linked. */
    override fun onCleared() {
        // Pending fetches stop first. The session callback is not part of these disposables.
        disposables.clear()
        // Publishes the close event when the activity is gone for good. It carries false if no
        // session was opened.
        setExternalAuthViewClosedUsecase(loggedIn)
    }

    companion object {
        private const val TAG = "ExternalAuthViewModel"
    }
}
