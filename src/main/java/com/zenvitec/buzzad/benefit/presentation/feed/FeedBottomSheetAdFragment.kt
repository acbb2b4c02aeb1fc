/*
 * Shows the page at a given URL in a browser fragment placed in a child container and, when a
 * banner placement ID is stored, a banner ad in the same layout. setUrl attaches the browser at
 * once when it can, and onViewCreated tries again, so the browser appears whether the URL arrives
 * before or after attachment. The banner follows this fragment's pause, resume and destroy-view
 * callbacks, and its visibility follows the ad's load result.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBottomSheetBinding
import com.zenvitec.buzzad.browser.BuzzAdBrowser
import com.zenvitec.buzzbanner.AdError
import com.zenvitec.buzzbanner.BuzzBannerViewListener

class FeedBottomSheetAdFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the lifecycle callbacks dereference it
     * with !!, relying on pause and resume falling between those two calls.
     */
    private var binding: ZenvitecFeedFragmentBottomSheetBinding? = null
    private var url: String? = null
    private var unitId: String? = null
    private var feedSessionId: String? = null

    /**
     * Assigned in onViewCreated just before setUpBannerAd reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedBannerConfigRepository: FeedBannerConfigRepository

    private fun attachBrowserFragment() {
        // Before attachment the child fragment manager is unusable, so the call is dropped and
        // onViewCreated repeats it.
        if (!isAdded) {
            return
        }

        url?.let { adUrl ->
            val browserFragment = BuzzAdBrowser.getInstance(context).getFragment(adUrl)
            // replace, not add, so a later setUrl swaps out the old browser instead of stacking a
            // second one.
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, browserFragment).commit()
        }
    }

    private fun loadFeedSessionId() {
        val feedSessionIdRepository = FeedSessionIdRepository(requireContext())
        val feedSessionId = feedSessionIdRepository.getFeedSessionId()
        // An empty stored ID leaves the field's earlier value in place.
        if (feedSessionId.isNotEmpty()) {
            this.feedSessionId = feedSessionId
        }
    }

    private fun initBannerConfigRepository() {
        feedBannerConfigRepository = FeedBannerConfigRepository(requireContext())
    }

    private fun setUpBannerAd() {
        val bannerConfig = feedBannerConfigRepository.getBannerConfig() ?: return
        if (feedBannerConfigRepository.getBannerPlacementId().isEmpty()) return

        with(binding!!.buzzBannerView) {
            setBuzzBannerConfig(bannerConfig)
            setBuzzBannerViewListener(object : BuzzBannerViewListener {
                override fun onFailed(adError: AdError) {
                    // The listener can fire after onDestroyView has cleared binding; the check
                    // then drops the callback.
                    binding ?: return
                    binding!!.buzzBannerView.isVisible = false
                }

                override fun onLoaded() {
                    binding ?: return
                    binding!!.buzzBannerView.isVisible = true
                }

                override fun onClicked() {}
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ZenvitecFeedFragmentBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The banner is destroyed while binding is still set; nulling binding first would make
        // this line throw.
        binding!!.buzzBannerView.onDestroy()

        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        binding!!.buzzBannerView.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding!!.buzzBannerView.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        attachBrowserFragment()

        loadFeedSessionId()

        initBannerConfigRepository()

        setUpBannerAd()
    }

    fun setUrl(url: String?) {
        this.url = url

        attachBrowserFragment()
    }

    fun setUnitId(unitId: String?) {
        this.unitId = unitId
    }
}
