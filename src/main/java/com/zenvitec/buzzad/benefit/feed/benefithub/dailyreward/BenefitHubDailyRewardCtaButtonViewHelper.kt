/*
 * Restyles the daily-reward event button from the reward's attendance flag. An attended reward
 * gets the done icon and the subtle text colour; otherwise it gets the badge icon and the default
 * text colour. Colours resolve against the application context held by the BuzzAdBenefitBase
 * instance.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward

import android.content.Context

import androidx.core.content.ContextCompat

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding

class BenefitHubDailyRewardCtaButtonViewHelper(private val binding: ZenvitecFeedFragmentBenefitHubBinding) {

    fun update(dailyReward: DailyReward) {
        val drawableId: Int
        val colorResourceId: Int
        // Each branch assigns both vals, so they are definitely set before use below.
        if (dailyReward.entryPoint.isAttended) {
            drawableId = R.drawable.zenvitec_feed_ic_daily_reward_done
            colorResourceId = com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_text_subtle
        } else {
            drawableId = R.drawable.zenvitec_feed_ic_daily_reward_badge
            colorResourceId = com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_text_default
        }

        binding.eventZoneDailyReward.eventButtonIcon.setImageResource(drawableId)
        // If no colour state list comes back, the text colour stays as it was, while the icon has
        // already been updated.
        ContextCompat.getColorStateList(
            context,
            colorResourceId,
        )?.let {
            binding.eventZoneDailyReward.eventButtonDescription.setTextColor(it)
        }
    }

    /**
     * Looked up on each access rather than cached.
     */
    private val context: Context
        get() = BuzzAdBenefitBase.getInstance().core.applicationContext
}
