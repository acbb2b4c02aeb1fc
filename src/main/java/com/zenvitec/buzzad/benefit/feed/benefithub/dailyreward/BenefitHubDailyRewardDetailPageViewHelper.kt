/*
 * Drives the daily reward detail bottom sheet of the benefit hub. On construction it loads a
 * banner placement id on an io thread and configures the banner on the main thread.
 * showDailyRewardDetailBottomSheet binds one DailyReward (click handlers, tooltip animator chain,
 * description, stamp row and notice list), resumes the banner and animates the sheet in. Closing
 * by tap or back cancels the tooltip animators, hides the notice panel, pauses the banner and
 * reports to the view model. onBackPressed acts only while the view model state is
 * ShowDailyRewardDetailPage, and onDestroy releases the banner.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.dailyreward.DailyRewardThemeHelper
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.buzzbanner.BuzzBannerConfig
import com.zenvitec.lib.BuzzLog
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Locale

/**
 * Owns no subscription lifetime itself: the banner placement subscription goes into
 * fragmentCompositeDisposable, so it is disposed together with the fragment's other work.
 */
internal class BenefitHubDailyRewardDetailPageViewHelper(
    private val layoutInflater: LayoutInflater,
    private val fragmentCompositeDisposable: CompositeDisposable,
    private val fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
    private val viewModel: BenefitHubFragmentViewModel,
    private val detailPageBinding: ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding,
) {
    /**
     * The three tooltip animators stay null until bindReward first runs and are rebuilt on every
     * bind; playTooltipAnimation does nothing while they are null.
     */
    private var showAnimator: ObjectAnimator? = null
    private var holdAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null

    init {
        setupBannerPlacement()
    }

    /**
     * Order follows the chain. Android's cancel also calls onAnimationEnd on a started animator,
     * and here that end callback starts the next animator. Cancelling show, then hold, then hide
     * therefore also stops anything an earlier cancel just started.
     */
    private fun cancelAnimators() {
        showAnimator?.cancel()
        holdAnimator?.cancel()
        hideAnimator?.cancel()
    }

    /**
     * The placement id is fetched on the io scheduler but delivered on the main thread, because
     * setBuzzBannerConfig touches a view.
     */
    private fun setupBannerPlacement() {
        val bannerPlacement =
            viewModel.getDailyRewardDetailBannerPlacementId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            bannerPlacement.subscribe(
                { placementId ->
                    val bannerConfig =
                        BuzzBannerConfig
                            .Builder()
                            .bannerSize(BuzzBanner.BannerSize.W320XH50)
                            .placementId(placementId)
                            .build()
                    detailPageBinding.buzzBannerView.setBuzzBannerConfig(bannerConfig)
                },
                { t ->
                    logPlacementIdError(t)
                },
            )
        fragmentCompositeDisposable.add(disposable)
    }

    /**
     * Stops any running tooltip animation before the notice panel is laid over the page.
     */
    private fun showNotice() {
        cancelAnimators()
        detailPageBinding.noticeLayout.visibility = View.VISIBLE
    }

    private fun playTooltipAnimation() {
        // Each check is true only when the animator exists and is not running. Before bindReward,
        // or while any step of the chain is animating, a tap does nothing, so repeated taps cannot
        // restart the sequence midway.
        if (showAnimator?.isRunning?.not() == true &&
            holdAnimator?.isRunning?.not() == true &&
            hideAnimator?.isRunning?.not() == true
        ) {
            showAnimator?.start()
        }
    }

    /**
     * The notice is hidden so the next open starts on the main page. The banner is paused here and
     * resumed again in showDailyRewardDetailBottomSheet.
     */
    private fun closeDailyRewardDetailPage() {
        cancelAnimators()
        hideNotice()
        detailPageBinding.buzzBannerView.onPause()
        viewModel.onDailyRewardDetailPageCloseButtonClicked()
    }

    /**
     * Every view is followed by a spacer View 12 dp wide, zero tall and tinted brand primary.
     * renderStamps passes all stamps but the last, so no spacer trails the row.
     */
    private fun addViewsWithDividers(
        layout: LinearLayout,
        views: List<View>,
    ) {
        views.forEach { view ->
            layout.addView(view)
            layout.addView(
                View(layout.context).apply {
                    // Example: at density 2.75, dpToPx(12) gives 12 * 2.75 + 0.5 = 33.5, truncated
                    // to 33 px.
                    layoutParams =
                        LinearLayout.LayoutParams(
                            dpToPx(12),
                            0,
                        )
                    setBackgroundColor(
                        ContextCompat.getColor(
                            this.context,
                            com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_brand_primary,
                        ),
                    )
                },
            )
        }
    }

    private fun renderNotices(dailyReward: DailyReward) {
        // Clearing first keeps a rebind from duplicating notices.
        detailPageBinding.noticeList.removeAllViews()
        // Each entry of details.notice is set as the text of one inflated item, and items appear
        // in list order.
        dailyReward.details.notice.forEach { noticeStringResId ->
            val noticeItem =
                layoutInflater.inflate(
                    R.layout.zenvitec_feed_fragment_feed_daily_reward_detail_page_notice_item,
                    null,
                )
            noticeItem
                .findViewById<TextView>(R.id.noticeItemText)
                .text = noticeStringResId
            detailPageBinding.noticeList.addView(noticeItem)
        }
        detailPageBinding.noticeBackButton.setOnClickListener {
            hideNotice()
        }
    }

    /**
     * Precondition: attendedDays must not exceed stamps.size, or indexing throws. renderStamps
     * guarantees this by its range check. The first attendedDays stamps get the active background
     * with a brand tint and overlay text color. When every day is attended, this includes the gift
     * stamp.
     */
    private fun activateStamps(
        stamps: ArrayList<View>,
        attendedDays: Int,
    ) {
        for (i in 0 until attendedDays) {
            val stampBackground = stamps[i].findViewById<View>(R.id.stampBackground)
            stampBackground
                .setBackgroundResource(R.drawable.zenvitec_feed_daily_reward_stamp_background_active)
            DailyRewardThemeHelper.setTint(
                stampBackground.context,
                stampBackground.background,
                com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_brand_primary,
            )
            stamps[i].findViewById<TextView>(R.id.pointText).setTextColor(
                ContextCompat.getColor(
                    getContextForResource(),
                    com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_text_overlay,
                ),
            )
        }
    }

    /**
     * Appends count stamps, all inactive and showing the same point label. Weight 1f makes them
     * share the row width equally with the gift stamp.
     */
    private fun addInactiveStamps(
        stamps: ArrayList<View>,
        count: Int,
        pointText: String,
    ) {
        for (i in 0 until count) {
            val stamp =
                layoutInflater.inflate(
                    R.layout.zenvitec_feed_fragment_feed_daily_reward_detail_page_stamp_item,
                    null,
                )
            stamp
                .layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f,
                )
            val stampBackground = stamp.findViewById<View>(R.id.stampBackground)
            stampBackground
                .setBackgroundResource(R.drawable.zenvitec_feed_daily_reward_stamp_background_inactive)
            DailyRewardThemeHelper.setTint(
                stampBackground.context,
                stampBackground.background,
                com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_brand_primary_light,
            )
            val pointTextView = stamp.findViewById<TextView>(R.id.pointText)
            pointTextView.text = pointText
            pointTextView.setTextColor(
                ContextCompat.getColor(
                    pointTextView.context,
                    com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_brand_primary,
                ),
            )
            stamps.add(stamp)
        }
    }

    /**
     * The gift stamp is always the last stamp. It starts inactive like the others but shows the
     * gift icon instead of point text. The open gift image is used only when every attendable day
     * is attended, and activateStamps later turns its background active in that case.
     */
    private fun addGiftStamp(
        stamps: ArrayList<View>,
        isAllAttendableDaysAttended: Boolean,
    ) {
        val giftStamp =
            layoutInflater.inflate(
                R.layout.zenvitec_feed_fragment_feed_daily_reward_detail_page_stamp_item,
                null,
            )
        giftStamp
            .layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
            )
        val stampBackground = giftStamp.findViewById<View>(R.id.stampBackground)
        stampBackground
            .setBackgroundResource(R.drawable.zenvitec_feed_daily_reward_stamp_background_inactive)
        DailyRewardThemeHelper.setTint(
            stampBackground.context,
            stampBackground.background,
            com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_brand_primary_light,
        )
        giftStamp.findViewById<TextView>(R.id.pointText).visibility = View.GONE
        giftStamp.findViewById<ImageView>(R.id.giftIcon).visibility = View.VISIBLE
        if (isAllAttendableDaysAttended) {
            giftStamp
                .findViewById<ImageView>(R.id.giftIcon)
                .setImageResource(R.drawable.zenvitec_feed_daily_reward_ic_gift_open)
        }
        stamps.add(giftStamp)
    }

    private fun renderStamps(dailyReward: DailyReward) {
        detailPageBinding.stampListLayout.removeAllViews()
        val attendedDays = dailyReward.details.attendedDays
        val maxAttendableDays = dailyReward.details.maxAttendableDays
        // attendedDays must lie in 1..maxAttendableDays. Otherwise the case is logged and the row
        // stays empty, because removeAllViews has already run.
        if (attendedDays < 1 || maxAttendableDays < 1 || attendedDays > maxAttendableDays) {
            BuzzLog.d(TAG, "addStamp: invalid attendedDays($attendedDays) or maxAttendableDays($maxAttendableDays)")
            return
        }
        // Capacity matches the final count: maxAttendableDays - 1 point stamps plus one gift
        // stamp.
        val stamps = ArrayList<View>(maxAttendableDays)
        // Locale.US keeps the point number in Western digits and formatting whatever the device
        // locale.
        val pointAmountString =
            String.format(
                locale = Locale.US,
                format = getContextForResource().getString(R.string.zenvitec_feed_daily_reward_detail_page_stamp_point),
                dailyReward.details.rewardPointAmount,
            )
        // Example: max 7 and attended 3 give 6 point stamps plus a gift, indices 0..2 active and
        // the bubble on index 3. With attended 7, all stamps are active, the gift is open and
        // there is no bubble. Activation and the bubble need the full list, so they follow the two
        // add calls.
        addInactiveStamps(stamps, maxAttendableDays - 1, pointAmountString)
        addGiftStamp(stamps, attendedDays == maxAttendableDays)
        activateStamps(stamps, attendedDays)
        showTomorrowBubble(stamps, attendedDays)
        addViewsWithDividers(
            detailPageBinding.stampListLayout,
            stamps.subList(0, stamps.lastIndex),
        )
        detailPageBinding.stampListLayout.addView(stamps.last())
    }

    private fun showTomorrowBubble(
        stamps: ArrayList<View>,
        attendedDays: Int,
    ) {
        // Index attendedDays is the first unattended stamp, the one for the next day; once every
        // day is attended there is none.
        if (attendedDays < stamps.size) {
            stamps[attendedDays].findViewById<View>(R.id.tomorrowBubble).visibility = View.VISIBLE
        }
    }

    private fun bindReward(dailyReward: DailyReward) {
        detailPageBinding.root.setOnClickListener {
            closeDailyRewardDetailPage()
        }
        detailPageBinding.closeButton.setOnClickListener {
            closeDailyRewardDetailPage()
        }
        detailPageBinding.noticeLayout.setOnClickListener {
            // Click a notice layout to prevent close click event.
        }

        // Chain: show fades alpha 0→1 in 100 ms and makes the tooltip visible, hold keeps it for
        // 3000 ms, then hide fades to 0 in 100 ms and sets it GONE. Each listener reads the next
        // animator from its property when the event fires, so creation order does not matter.
        hideAnimator =
            ObjectAnimator.ofFloat(detailPageBinding.tooltipMessage, "alpha", 1f, 0f).apply {
                duration = 100
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            detailPageBinding.tooltipMessage.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }
        holdAnimator =
            ObjectAnimator.ofFloat(detailPageBinding.tooltipMessage, "alpha", 1f, 1f).apply {
                duration = 3000
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            hideAnimator?.start()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }
        showAnimator =
            ObjectAnimator.ofFloat(detailPageBinding.tooltipMessage, "alpha", 0f, 1f).apply {
                duration = 100
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            detailPageBinding.tooltipMessage.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            holdAnimator?.start()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }

        detailPageBinding.apply {
            // A description from the reward details wins. Only when it is null is the local
            // template filled with attendedDays, using the US locale.
            description.text =
                dailyReward.details.description ?: String.format(
                    locale = Locale.US,
                    format = getContextForResource().getString(R.string.zenvitec_feed_daily_reward_detail_page_description),
                    dailyReward.details.attendedDays,
                )
            tooltipMessage.text = dailyReward.details.tooltipMessage
        }

        renderStamps(dailyReward)
        renderNotices(dailyReward)

        detailPageBinding.tooltipButton.setOnClickListener {
            playTooltipAnimation()
        }
        detailPageBinding.noticeButton.setOnClickListener {
            showNotice()
        }
    }

    fun onBackPressed() {
        // Back presses are ignored unless the detail page is the current state.
        if (viewModel.getState().value !is BenefitHubState.ShowDailyRewardDetailPage) {
            return
        }

        // A back press first closes an open notice panel; only the next one closes the whole page.
        if (detailPageBinding.noticeLayout.visibility == View.VISIBLE) {
            hideNotice()
        } else {
            closeDailyRewardDetailPage()
        }
    }

    fun showDailyRewardDetailBottomSheet(dailyReward: DailyReward) {
        // Binding happens before the sheet animates in, so content and listeners are ready when it
        // appears.
        bindReward(dailyReward)
        detailPageBinding.buzzBannerView.onResume()
        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(
            fragmentBinding,
            detailPageBinding.root,
        )
    }

    private fun dpToPx(dp: Int): Int = (dp * getContextForResource().resources.displayMetrics.density + 0.5f).toInt()

    private fun hideNotice() {
        detailPageBinding.noticeLayout.visibility = View.GONE
    }

    /**
     * Strings, colors and display density used here come from the SDK's application context rather
     * than from a view's context.
     */
    private fun getContextForResource(): Context = BuzzAdBenefitBase.getInstance().core.applicationContext

    /**
     * Releases the banner; the owner calls this when the fragment is destroyed, after which the
     * banner should not be resumed.
     */
    fun onDestroy() {
        detailPageBinding.buzzBannerView.onDestroy()
    }

    companion object {
        private const val TAG = "BenefitHubDailyRewardDetailPageViewHelper"

        /**
         * Errors are logged at debug level only and never rethrown.
         */
        private fun logPlacementIdError(t: Throwable) {
            BuzzLog.d(TAG, "getDailyRewardDetailBannerPlacementId error: $t")
        }
    }
}
