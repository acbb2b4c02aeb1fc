/*
 * Shows a message in the fragment's toast layout with a show animation, then plays a hide
 * animation and removes the toast from layout. Both animations are loaded once at construction and
 * reused, and each call replaces their listeners.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.toast

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzresource.R

class BenefitHubToastViewHelper(fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding) {

    private val showAnimation =
        AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_anim_toast_show)
    private val hideAnimation =
        AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_anim_toast_hide)
    private val binding = fragmentBinding

    private fun hideToast() {
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // GONE is applied only after the hide animation finishes, so that animation stays
                // visible before the view leaves layout.
                binding.toastLayout.root.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.toastLayout.root.startAnimation(hideAnimation)
    }

    fun showToast(message: String) {
        binding.toastLayout.toastText.text = message
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.toastLayout.root.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // The hide animation starts right as the show animation ends, so the toast stays
                // up only as long as the show animation lasts.
                hideToast()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Set before starting, so the toast is laid out but hidden until onAnimationStart makes it
        // VISIBLE.
        binding.toastLayout.root.visibility = View.INVISIBLE
        binding.toastLayout.root.startAnimation(showAnimation)
    }
}
