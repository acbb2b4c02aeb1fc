/*
 * Drives the daily-reward check-in bottom sheet. Showing it binds the reward's description and
 * click handlers, animates the sheet in through BenefitHubPopUpViewHelper, and sends a sheet-view
 * event. The close button, a tap on the root and back press in the check-in state all call the
 * view model's close handler with isChecked false. The do-not-show-today option calls the same
 * handler with true. The CTA reports attendance with the check-in pop-up entry point instead.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward

import android.view.View

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.BenefitHubDailyRewardEntryPoint
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding

internal class BenefitHubDailyRewardCheckInViewHelper(
    private val viewModel: BenefitHubFragmentViewModel,
    private val fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
    private val checkInBinding: ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding,
) {

    /**
     * Runs on every show, and each setOnClickListener replaces the earlier listener, so repeated
     * shows never stack handlers.
     */
    private fun bindReward(reward: DailyReward) {
        checkInBinding.description.text = reward.entryPoint.description
        checkInBinding.doNotShowTodayLayout.setOnClickListener {
            onDoNotShowTodayClicked(it)
        }
        checkInBinding.root.setOnClickListener {
            onRootClicked(it)
        }
        checkInBinding.closeButton.setOnClickListener {
            onCloseButtonClicked(it)
        }
        checkInBinding.ctaButton.setOnClickListener {
            onCtaButtonClicked(it)
        }
    }

    private fun onCloseButtonClicked(view: View) {
        viewModel.onDailyRewardCheckInCloseButtonClicked(
            isChecked = false
        )
    }

    /**
     * The root covers the whole sheet content, so a tap anywhere not taken by a child view
     * dismisses it like the close button.
     */
    private fun onRootClicked(view: View) {
        viewModel.onDailyRewardCheckInCloseButtonClicked(
            isChecked = false
        )
    }

    private fun onDoNotShowTodayClicked(view: View) {
        // The checked icon is set before the close call so the choice is visible as the sheet
        // closes; nothing in this class sets it back to unchecked.
        checkInBinding.doNotShowTodayCheckBoxImage.setImageResource(R.drawable.zenvitec_feed_daily_reward_do_not_show_today_ic_checked)
        viewModel.onDailyRewardCheckInCloseButtonClicked(
            isChecked = true
        )
    }

    private fun onCtaButtonClicked(view: View) {
        viewModel.onDailyRewardAttendanceButtonClicked(
            dailyRewardEntryPoint = BenefitHubDailyRewardEntryPoint.CheckInPopUp
        )
    }

    /**
     * Binding comes first so the text and listeners are in place before the sheet animates in, and
     * the view event is sent only after the show call.
     */
    fun showDailyRewardCheckInBottomSheet(dailyReward: DailyReward) {
        bindReward(dailyReward)

        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(
            fragmentBinding = fragmentBinding,
            content = checkInBinding.root,
        )

        viewModel.getBiEventTracker().sendEvent_DailyReward_DailyRewardBottomsheetView(
            dailyRewardEntryPoint = BenefitHubDailyRewardEntryPoint.CheckInPopUp
        )
    }

    fun onBackPressed() {
        // Back is handled only while the state is ShowDailyRewardCheckIn; in any other state it
        // does nothing, and the caller gets no result telling it which case ran.
        when (viewModel.getState().value) {
            is BenefitHubState.ShowDailyRewardCheckIn -> {
                viewModel.onDailyRewardCheckInCloseButtonClicked(
                    isChecked = false
                )
            }
            else -> {
                return
            }
        }
    }
}
