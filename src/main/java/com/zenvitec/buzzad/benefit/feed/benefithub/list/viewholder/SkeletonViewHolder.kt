/*
 * Renders a placeholder row by painting the ad media view of an ad-item binding a light gray and
 * fixing its height at 180 dp. The color and the screen density both come from the application
 * context held by the SDK singleton, and unbind has nothing to release.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemAdBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzresource.R

class SkeletonViewHolder(private val binding: ZenvitecFeedFragmentBenefitHubItemAdBinding) :
    BenefitHubListViewHolder(binding.root) {

    override fun bind(item: FeedListItem, position: Int) {
        binding.adMediaView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.zenvitec_color_gray_100))
        val imageViewLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            180.dpToPx(),
        )
        binding.adMediaView.layoutParams = imageViewLayoutParams
    }

    override fun unbind() {
        // do nothing
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 180 dp gives
     * 495.0 + 0.5, which becomes 495 px.
     */
    private fun Int.dpToPx(): Int =
        (this * getApplicationContext().resources.displayMetrics.density + 0.5f).toInt()

    private fun getApplicationContext() =
        BuzzAdBenefitBase.getInstance().core.applicationContext
}
