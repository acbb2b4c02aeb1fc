/*
 * Shows a stepped error screen with a retry button, driven by a view model. getErrorView inflates
 * the binding, wires the button to onButtonClick and starts observing the view model's text set.
 * updateErrorView and onTabSelected only forward to the view model, and each new set it emits is
 * bound to the views. The holder is its own lifecycle owner and advances only through events
 * passed to onStateChanged, so the observation is tied to whatever host lifecycle forwards those
 * events.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedViewFeedErrorRetryBinding

class RetryFeedErrorViewHolder(
    private val hasNextTab: () -> Boolean,
    private val onButtonShow: (RetryFeedErrorViewModel.DefaultFeedErrorAction) -> Unit,
    private val onButtonClick: (RetryFeedErrorViewModel.DefaultFeedErrorAction) -> Unit,
) : FeedErrorViewHolder(), LifecycleOwner, LifecycleEventObserver, LifecycleObserver {
    lateinit var binding: ZenvitecFeedViewFeedErrorRetryBinding
    lateinit var context: Context

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private val viewModel: RetryFeedErrorViewModel = RetryFeedErrorViewModel()
    /**
     * Holds the last set bound or received. It starts as the empty set, so the first bind in
     * getErrorView hides the image, title, description and button.
     */
    private var errorTextSet: ErrorTextSet = ErrorTextSetMapper.emptyErrorTextSet

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getErrorView(activity: Activity): View {
        binding = ZenvitecFeedViewFeedErrorRetryBinding.inflate(activity.layoutInflater)
        bindErrorTextSet(errorTextSet)
        context = activity
        binding.feedErrorRetryButton.setOnClickListener {
            onButtonClick(viewModel.getErrorAction())
        }
        observeErrorTextSet()
        return binding.root
    }

    /**
     * Needs getErrorView first, since binding and context are lateinit. BlendModeCompat.SRC
     * replaces the button background's pixels with the given colour.
     */
    fun setRetryButtonColorBackground(
        @ColorRes colorRes: Int
    ) {
        binding.feedErrorRetryButton.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, colorRes),
                BlendModeCompat.SRC,
            )
    }

    private fun getResourceString(@StringRes stringResource: Int): String {
        return context.getString(stringResource)
    }

    /**
     * Each of the four parts is hidden when its id is -1 and otherwise filled and shown, so a part
     * hidden by one set reappears when a later set supplies it.
     */
    private fun bindErrorTextSet(errorTextSet: ErrorTextSet) {
        if (errorTextSet.imageRes == -1) {
            binding.feedErrorImageView.visibility = View.GONE
        } else {
            binding.feedErrorImageView.setImageResource(errorTextSet.imageRes)
            binding.feedErrorImageView.visibility = View.VISIBLE
        }

        if (errorTextSet.titleTextRes == -1) {
            binding.feedErrorTitleView.visibility = View.GONE
        } else {
            binding.feedErrorTitleView.text = getResourceString(errorTextSet.titleTextRes)
            binding.feedErrorTitleView.visibility = View.VISIBLE
        }

        if (errorTextSet.descriptionTextRes == -1) {
            binding.feedErrorDescriptionView.visibility = View.GONE
        } else {
            binding.feedErrorDescriptionView.text = getResourceString(errorTextSet.descriptionTextRes)
            binding.feedErrorDescriptionView.visibility = View.VISIBLE
        }

        if (errorTextSet.buttonTextRes == -1) {
            binding.feedErrorRetryButton.visibility = View.GONE
        } else {
            binding.feedErrorRetryButton.text = getResourceString(errorTextSet.buttonTextRes)
            binding.feedErrorRetryButton.visibility = View.VISIBLE
        }
    }

    private fun observeErrorTextSet() {
        viewModel.getErrorTextSet().observe(this) {
            // Equal sets, compared by their data class fields, are ignored, so re-emitting the
            // same step neither rebinds nor repeats onButtonShow. An empty set is stored but not
            // bound, which leaves the previous views in place.
            if (it == errorTextSet) return@observe
            errorTextSet = it
            if (!errorTextSet.isEmptySet()) {
                bindErrorTextSet(errorTextSet)
            }
            // onButtonShow fires after binding on each accepted new set while the button is
            // visible, so it reports the view model's current action.
            if (binding.feedErrorRetryButton.visibility == View.VISIBLE) {
                onButtonShow(viewModel.getErrorAction())
            }
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    fun onTabSelected() {
        viewModel.onTabSelected()
    }

    override fun updateErrorView(
        type: AdError.AdErrorType,
        index: Int,
    ) {
        // The third argument is true when hasNextTab reports no further tab.
        viewModel.updateErrorActionAndErrorTextSet(type, index, !hasNextTab())
    }
}
