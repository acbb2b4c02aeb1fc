/*
 * Shows and hides a single pop-up view inside the binding's popUpViewContainer, either as an
 * animated bottom sheet or as an instant modal dialog. Each show method replaces any current child
 * with the given content and makes the container visible. The bottom-sheet variant fades the
 * container background while sliding the content, with clickGuard visible only while the fade
 * runs. Each hide method empties the container, sets it GONE and then calls the optional onHided;
 * for the bottom sheet this waits until the background hide animation ends.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzresource.R

object BenefitHubPopUpViewHelper {

    fun showBottomSheetWithAnimation(
        fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
        content: View
    ) {
        // Clearing first keeps the container at one child, which the hide path relies on when it
        // animates child 0.
        fragmentBinding.popUpViewContainer.removeAllViews()
        fragmentBinding.popUpViewContainer.addView(content)

        // clickGuard is VISIBLE only between the start and end of the background fade-in and GONE
        // afterwards.
        val backgroundAlphaAnimation = AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_amin_popup_background_show).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    fragmentBinding.clickGuard.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    fragmentBinding.clickGuard.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // do nothing
                }
            })
        }
        val bottomSheetTranslateAnimation = AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_amin_bottom_sheet_show)

        // The container is made visible before either animation starts, because an animation
        // started on a GONE view is not drawn.
        fragmentBinding.popUpViewContainer.visibility = View.VISIBLE
        fragmentBinding.popUpViewContainer.startAnimation(backgroundAlphaAnimation)
        content.startAnimation(bottomSheetTranslateAnimation)
    }

    /**
     * Unlike the bottom-sheet variant, this swaps in the content and shows it at once, with no
     * animation and no clickGuard change.
     */
    fun showModalDialogWithAnimation(
        fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
        content: View
    ) {
        fragmentBinding.popUpViewContainer.removeAllViews()
        fragmentBinding.popUpViewContainer.addView(content)
        fragmentBinding.popUpViewContainer.visibility = View.VISIBLE
    }

    fun hideBottomSheetWithAnimation(fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding, onHided: (() -> Unit)? = null) {
        // Returns without calling onHided when nothing is shown, so a caller waiting on the
        // callback gets none in that case.
        if (fragmentBinding.popUpViewContainer.childCount == 0) return

        val backgroundAlphaAnimation = AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_anim_popup_background_hide).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    fragmentBinding.clickGuard.visibility = View.VISIBLE
                }

                // Teardown and onHided run only here, at the end of the background fade; the
                // sheet's translate listener below does nothing.
                override fun onAnimationEnd(animation: Animation) {
                    fragmentBinding.clickGuard.visibility = View.GONE
                    fragmentBinding.popUpViewContainer.visibility = View.GONE
                    fragmentBinding.popUpViewContainer.removeAllViews()
                    onHided?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // do nothing
                }
            })
        }

        val bottomSheetTranslateAnimation = AnimationUtils.loadAnimation(fragmentBinding.root.context, R.anim.zenvitec_anim_bottom_sheet_hide).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // do nothing
                }

                override fun onAnimationEnd(animation: Animation) {
                    // do nothing

                }

                override fun onAnimationRepeat(animation: Animation) {
                    // do nothing
                }
            })
        }

        fragmentBinding.popUpViewContainer.startAnimation(backgroundAlphaAnimation)
        // Child 0 is the content added by showBottomSheetWithAnimation; the childCount check above
        // guarantees it exists.
        fragmentBinding.popUpViewContainer.getChildAt(0).startAnimation(bottomSheetTranslateAnimation)
    }

    fun hideModalDialogWithAnimation(
        fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
        onHided: (() -> Unit)? = null
    ) {
        // Hides immediately and calls onHided synchronously, even if the container was already
        // empty.
        fragmentBinding.popUpViewContainer.removeAllViews()
        fragmentBinding.popUpViewContainer.visibility = View.GONE
        onHided?.invoke()
    }
}
