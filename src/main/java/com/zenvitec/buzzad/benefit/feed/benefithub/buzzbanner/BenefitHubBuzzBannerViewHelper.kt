/*
 * Drives a BuzzBannerView from a view model's state. The banner is configured once with a
 * placement id, either at construction when the view model already has one or later from an
 * Initialize state. After that, Show and Hide states only toggle its visibility. Setup also
 * registers a lifecycle observer that forwards resume, pause and destroy to the banner view.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.buzzbanner.BuzzBannerConfig
import com.zenvitec.buzzbanner.BuzzBannerView

internal class BenefitHubBuzzBannerViewHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BenefitHubBuzzBannerViewModel,
    private val buzzBannerView: BuzzBannerView,
) {

    private val stateObserver = StateObserver()

    /**
     * Ensures the config and lifecycle observer are applied only once, even when both the init
     * path and an Initialize state supply a placement id.
     */
    private var isSetUp = false

    init {
        // Setup runs before observing, so an Initialize state delivered after observe is ignored
        // by the isSetUp check.
        viewModel.placementId?.let {
            setupBanner(it)
        }
        viewModel.state.observe(lifecycleOwner, Observer(stateObserver))
    }

    /**
     * Implements a plain function type so it can be wrapped in Observer(...) at registration.
     */
    private inner class StateObserver : (BenefitHubBuzzBannerViewState) -> Unit {
        override fun invoke(state: BenefitHubBuzzBannerViewState) {
            handleState(state)
        }

        private fun handleState(state: BenefitHubBuzzBannerViewState) {
            when (state) {
                is BenefitHubBuzzBannerViewState.Initialize -> setupBanner(state.placementId)
                BenefitHubBuzzBannerViewState.Show -> showBanner()
                BenefitHubBuzzBannerViewState.Hide -> hideBanner()
                // Idle leaves both setup and visibility unchanged.
                BenefitHubBuzzBannerViewState.Idle -> Unit
            }
        }
    }

    private fun setupBanner(placementId: String) {
        if (isSetUp) return
        isSetUp = true
        val config = BuzzBannerConfig.Builder()
            .placementId(placementId)
            .bannerSize(BuzzBanner.BannerSize.DYNAMIC)
            .build()
        buzzBannerView.setBuzzBannerConfig(config)
        // Lifecycle addObserver replays events up to the owner's current state, so an already
        // resumed owner calls onResume right away.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                buzzBannerView.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                buzzBannerView.onPause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                buzzBannerView.onDestroy()
            }
        })
    }

    /**
     * Show and Hide do not check isSetUp, so they change visibility even before the banner is
     * configured.
     */
    private fun hideBanner() {
        buzzBannerView.visibility = View.GONE
    }

    private fun showBanner() {
        buzzBannerView.visibility = View.VISIBLE
    }
}
