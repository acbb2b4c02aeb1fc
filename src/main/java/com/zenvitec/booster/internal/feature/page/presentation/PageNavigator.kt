/*
 * Looks up a page id among the pages in the fetched booster config and opens the match. A campaign
 * destination goes to BuzzBooster's campaign screen, a deep link becomes an ACTION_VIEW intent,
 * and an unknown destination is only logged. The config fetch is subscribed on the io scheduler
 * and observed on the main thread, so showPage runs on the main thread where the activity can
 * start screens.
 */
package com.zenvitec.booster.internal.feature.page.presentation

import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.page.domain.Page
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers

class PageNavigator(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {

    /**
     * The returned Disposable is dropped, so callers have no handle to cancel a navigation once
     * started.
     */
    @SuppressLint("CheckResult")
    fun navigate(activity: Activity, pageId: String) {
        // When several pages share the id, firstOrNull picks the first one in config order.
        fetchBuzzBoosterConfig.invoke()
            .map { it.pages.firstOrNull { page -> page.id == pageId } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                if (page != null) {
                    showPage(activity, page)
                } else {
                    BuzzLog.e(TAG, "Cannot find the page: $pageId")
                }
            }, { e ->
                BuzzLog.e(TAG, "Failed to navigate to page: $pageId", e)
            })
    }

    private fun showPage(activity: Activity, page: Page) {
        when (val destination = page.destination) {
            is Page.Destination.Campaign -> {
                BuzzBooster.getInstance().showCampaign(activity, destination.campaignId)
            }
            is Page.Destination.DeepLink -> {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URL, so the exception is caught and logged instead of crashing.
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
                    )
                } catch (e: ActivityNotFoundException) {
                    BuzzLog.e(TAG, "Cannot found the activity for the deep link: ${destination.url}")
                }
            }
            is Page.Destination.Unknown -> {
                BuzzLog.e(TAG, "Failed to navigate to page: ${page.id}")
            }
        }
    }

    companion object {
        private const val TAG = "PageNavigator"
    }
}
