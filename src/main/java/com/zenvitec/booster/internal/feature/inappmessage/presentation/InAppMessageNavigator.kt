/*
 * Decides whether to show in-app messages and, if so, fetches the user's messages and the booster
 * config, then launches InAppMessageActivity with both. navigate is the public entry point: it
 * consults SkipInAppMessageService first and only then starts the fetch.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InAppMessageNavigator(
    private val skipInAppMessageService: SkipInAppMessageService,
    private val fetchInAppMessages: FetchInAppMessages,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    /**
     * Fetches in-app messages together with the config and shows them if there are any.
     * @param contextForLaunchingActivity Context for launching InAppMessageActivity.
     * @param userId ID of the current user.
     */
    private fun showInAppMessages(contextForLaunchingActivity: Context, userId: String) {
        // Zipping pairs the message list with the config so the activity gets both at once. An
        // empty list is filtered out, so nothing is launched. A failure in either fetch goes only
        // to the logging handler.
        fetchInAppMessages.invoke(userId)
            .zipWith(fetchBuzzBoosterConfig.invoke()) { inAppMessages, buzzBoosterConfig ->
                inAppMessages to buzzBoosterConfig
            }
            .filter { it.first.isNotEmpty() }
            .map { pair ->
                pair.first.toCollection(ArrayList()) to pair.second
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    InAppMessageActivity.startActivity(
                        contextForLaunchingActivity,
                        it.first,
                        it.second
                    )
                },
                {
                    BuzzLog.d(TAG, "Failed to fetch in-app messages", it)
                })
    }

    fun navigate(context: Context, userId: String) {
        // The skip check comes before any fetch, so skipping avoids both fetch calls entirely.
        if (!skipInAppMessageService.isNeedToSkip()) {
            showInAppMessages(context, userId)
        }
    }

    companion object {
        private const val TAG = "InAppMessageNavigator"
    }
}
