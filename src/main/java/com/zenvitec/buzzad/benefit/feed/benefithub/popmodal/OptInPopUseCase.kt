/*
 * Decides whether the opt-in pop dialog may appear and can launch the pop flow directly. Three
 * flags (the user touched an ad, the pop is enabled, the user dismissed it for this run) are
 * combined with the enabled state of the optional command. The ad flag and the dismissal flag can
 * only be turned on, while the enabled flag can be set either way. tryEnablePop builds a handler
 * from the feed config, initializes it with the unit id and command, and fires its button click on
 * the given view.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.popmodal

import android.view.View
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.lib.BuzzLog

class OptInPopUseCase(
    private val feedConfig: FeedConfig,
    private val optInAndShowCommand: OptInAndShowCommand? = null,
) {

    private var userInteractedWithAd: Boolean = false

    private var optInPopEnabled: Boolean = false

    private var doNotShowUntilRestartBenefitHub: Boolean = false

    fun setUserInteractedWithAd() {
        this.userInteractedWithAd = true
    }

    fun setDoNotShowDialogUntilRestartBenefitHub() {
        doNotShowUntilRestartBenefitHub = true
    }

    fun setOptInPopEnabled(enabled: Boolean) {
        optInPopEnabled = enabled
    }

    fun shouldShowOptInAndShowPopDialog(): Boolean {
        BuzzLog.d(
            TAG,
            "shouldShowOptInAndShowPopDialog: isUserInteractedWithAd = $userInteractedWithAd, isOptInPopEnabled = $optInPopEnabled ," +
                    " doNotShowUntilRestartBenefitHub = $doNotShowUntilRestartBenefitHub",
        )
        // Every condition must hold, so a missing command or one that is already enabled always
        // yields false, whatever the flags say.
        return optInAndShowCommand != null && optInPopEnabled && userInteractedWithAd && !doNotShowUntilRestartBenefitHub && !isCommandEnabled()
    }

    fun tryEnablePop(parentView: View): Boolean {
        val handler = feedConfig.buildOptInAndShowPopButtonHandler()
        // Returns false without touching the handler when there is no handler, no command, or the
        // command is already enabled; otherwise it returns true after starting the click flow.
        return if (handler == null || optInAndShowCommand == null || optInAndShowCommand.isEnabled) {
            BuzzLog.d(TAG, "initOptInAndShowPopButton: unavailable")
            false
        } else {
            handler.init(feedConfig.unitId, optInAndShowCommand)
            handler.onOptInAndShowPopButtonClick(parentView)
            true
        }
    }

    private fun isCommandEnabled() = optInAndShowCommand != null && optInAndShowCommand.isEnabled

    companion object {
        const val TAG = "OptInPopUseCase"
    }
}
