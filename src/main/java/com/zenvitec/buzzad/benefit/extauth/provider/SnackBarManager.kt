/*
 * Queues a reward snackbar for an ad while the user is logged in with the subclass's provider,
 * then shows it one second after the next resume. requestPointHistoryMessage stores a weak
 * reference to the view and the message text. onResume posts the refresh runnable on a handler
 * bound to the constructing thread's looper; the runnable shows the snackbar and clears the
 * pending state, so each queued message shows once. The snackbar action opens the subclass's point
 * history URL in an external activity. Lifecycle callbacks arrive only after setLifecycleObserver
 * registers the instance.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzresource.materialStyle
import com.zenvitec.lib.BuzzLog
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

internal abstract class SnackBarManager(
    private val context: Context,
    private val loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    private val loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase,
) : LifecycleObserver {
    private val logTag = "SnackBarManager"
    private var pendingViewRef: WeakReference<View>? = null
    private var pendingMessage: String? = null

    /**
     * Null when the constructing thread has no Looper; then onResume posts nothing and a pending
     * message is never shown.
     */
    private val handler: Handler? = Looper.myLooper()?.let(::Handler)
    private val refreshRunnable = createRefreshRunnable()

    abstract fun getProviderName(): String

    abstract fun getPointHistoryUrl(): String

    /**
     * The CPS check comes first because a client-action ad that is also CPS would otherwise fall
     * into the CPA branch; every ad that is not a client action gets the CPM text.
     */
    private fun resolveRewardText(ad: Ad): String =
        when {
            ad.isActionTypeForClient && ad.isCps -> context.getString(R.string.buzz_extauth_snackbar_point_reward_cps)
            ad.isActionTypeForClient -> context.getString(R.string.buzz_extauth_snackbar_point_reward_cpa)
            else -> context.getString(R.string.buzz_extauth_snackbar_point_reward_cpm)
        }

    private fun showSnackbar(
        view: View?,
        message: String,
    ) {
        view ?: return
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.materialStyle(context)
        // Login is checked again at tap time, because the account or provider can change after the
        // message was queued.
        snackbar.setAction(R.string.buzz_extauth_snackbar_point_reward_button) {
            if (isLoggedIn()) {
                openPointHistoryIfLoggedIn()
            }
        }
        snackbar.setActionTextColor(BuzzAdTheme.globalTheme.colorPrimary(context))

        snackbar.view.elevation = 1000f

        snackbar.show()
    }

    /**
     * A null current provider gives a null key, which never equals the provider name, so the
     * result is false.
     */
    private fun isCurrentProviderMatched(): Boolean = getProviderName() == loadExternalAuthCurrentProviderUseCase.execute()?.key

    private fun openPointHistoryIfLoggedIn() {
        if (isCurrentProviderMatched()) {
            launchPointHistoryPage()
        }
    }

    private fun launchPointHistoryPage() {
        val uri = Uri.parse(getPointHistoryUrl())
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                // NEW_TASK lets the activity start from a Context that is not an Activity, such as
                // the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = uri
            }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e(logTag, "openPointHistoryPage", e)
            Toast.makeText(
                context,
                context.getString(com.zenvitec.buzzad.browser.R.string.bz_browser_error_browser),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun createRefreshRunnable(): Runnable =
        Runnable {
            showPendingMessage()
        }

    /**
     * Both values must be present; if the view has been garbage-collected, the message stays
     * pending and is tried again on the next resume.
     */
    private fun showPendingMessage() {
        val view = pendingViewRef?.get()
        val message = pendingMessage

        if (view != null && message != null) {
            showSnackbar(view, message)
            clearPendingMessage()
        }
    }

    private fun clearPendingMessage() {
        pendingViewRef?.clear()
        pendingMessage = null
    }

    /**
     * Requires both a provider match and a non-empty account id; a null id counts as logged out.
     */
    fun isLoggedIn(): Boolean = isCurrentProviderMatched() && !loadExternalAuthAccountIdUseCase.execute().isNullOrEmpty()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // If a snack bar is pending, show it after a short delay
        if (!pendingMessage.isNullOrEmpty()) {
            // Removing before posting keeps repeated resumes within the delay from stacking up
            // posts, so only one show is scheduled.
            handler?.run {
                removeCallbacks(refreshRunnable)
                postDelayed(refreshRunnable, 1000)
            }
        }
    }

    fun requestPointHistoryMessage(
        view: View,
        ad: Ad,
    ) {
        // When logged out, nothing is stored and any message queued earlier stays pending.
        if (!isLoggedIn()) return
        pendingViewRef = WeakReference(view)
        pendingMessage = resolveRewardText(ad)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Drops the scheduled show so it cannot run after destroy; the pending fields themselves
        // are not cleared.
        handler?.removeCallbacks(refreshRunnable)
    }

    fun setLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }
}
