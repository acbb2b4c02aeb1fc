/*
 * Shows a horizontally swiping banner carousel and reports its load state to a
 * BannerFragmentListener. onCreateView injects dependencies, gets a BannerViewModel and observes
 * its view state. A Loaded state fills the adapter, jumps near the middle of the list at the saved
 * banner, and starts a timed auto-swipe. A scroll listener cancels the timer on any movement; once
 * the list settles, it records the shown banner in the ViewModel and restarts the timer, so
 * auto-swipes and user swipes share one loop. All view work happens between onCreateView and
 * onDestroyView, the only window in which the binding exists.
 */
package com.zenvitec.booster.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentBannerBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModel
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@UserScope
class BannerFragment : Fragment() {
    @Inject
    internal lateinit var viewModelFactory: BannerViewModelFactory
    @Inject
    internal lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: BannerViewModel
    private var listener: BannerFragmentListener? = null
    private var bannerListAdapter: BannerListAdapter? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var autoSwipeJob: Job? = null
    private var _binding: BstFragmentBannerBinding? = null
    /**
     * Throws if read outside onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    private val disposables = CompositeDisposable()

    private val bannerClickListener = object: BannerListAdapter.BannerClickListener {
        // Builds a key lookup that only answers deeplink, campaignId and destination (null
        // otherwise). The navigator uses it both to name the click target for tracking and to
        // navigate, and the click is tracked before navigation starts.
        override fun onClick(campaignId: String, deeplink: String, destination: String) {
            val activityNavigator = ActivityNavigator(requireContext())
            val getParameter: (String?) -> String? = { key ->
                when (key) {
                    "deeplink" -> deeplink
                    "campaignId" -> campaignId
                    "destination" -> destination
                    else -> null
                }
            }

            UserEventTracker.track(
                UserEventType.BENEFIT_BANNER_ITEM_CLICK,
                mapOf(UserEventValueKey.TARGET to activityNavigator.getTarget(getParameter))
            )

            activityNavigator.navigate(requireContext(), getParameter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BstFragmentBannerBinding.inflate(inflater, container, false)
        // When the user component is missing, the fragment reports an error, hides itself and
        // returns before the ViewModel is created. This is why reload() checks that viewModel is
        // initialized.
        if (!injectDependencies()) {
            listener?.onError()
            binding.root.visibility = View.GONE
            return binding.root
        }
        viewModel = ViewModelProvider(
            try {
                requireActivity()
            } catch (e: IllegalStateException) {
                this // fallback value
            }, viewModelFactory
        )[BannerViewModel::class.java]
        // The observers below call viewModel.listener, not the fragment's own field. A fragment
        // whose listener is null can still reach one stored earlier in a ViewModel it shares.
        listener?.let { viewModel.listener = it }
        setupRecyclerView()
        observeViewModel()
        return binding.root
    }

    override fun onDestroy() {
        bannerListAdapter = null
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun reload() {
        if (this::viewModel.isInitialized) {
            viewModel.loadBanners()
        }
    }

    private fun setupRecyclerView() {
        // Snapping settles exactly one banner in view, so findFirstVisibleItemPosition on idle
        // names the banner actually shown.
        PagerSnapHelper().also {
            it.attachToRecyclerView(binding.bannerRecyclerView)
        }
        bannerListAdapter = BannerListAdapter(imageLoader).apply {
            binding.bannerRecyclerView.adapter = this
        }
        binding.bannerRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun observeViewModel() {
        // Equal consecutive states are dropped, so an identical Loaded state does not reset the
        // position or restart the auto-swipe.
        viewModel.viewState
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is BannerViewModel.BannerViewState.Loading -> {
                        showLoading()
                        viewModel.listener?.onLoading()
                    }

                    is BannerViewModel.BannerViewState.Loaded -> {
                        showBanners(it.banners, it.autoSwipeIntervalMillis)
                        // An empty banner list counts as a failure for the listener, and
                        // showBanners hides the whole view.
                        if (it.banners.isEmpty()) {
                            viewModel.listener?.onError()
                        } else {
                            viewModel.listener?.onSuccess()
                        }
                    }

                    is BannerViewModel.BannerViewState.Error -> {
                        showError(it.messageResId)
                        viewModel.listener?.onError()
                    }
                }
            }
        viewModel.currentShownBannerPosition
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { position ->
                bannerListAdapter?.let {
                    // Uses the adapter's current list size so the count matches what is displayed.
                    updateIndexText(position, it.list.size)
                }
            }
    }

    private fun stopAutoSwipe() {
        autoSwipeJob?.cancel()
    }

    /**
     * Swipes to one position after a delay. The resulting scroll ends in SCROLL_STATE_IDLE, where
     * the scroll listener schedules the next swipe, which keeps the carousel cycling. The job runs
     * in the view lifecycle scope, so it is cancelled with the view and never touches the binding
     * after onDestroyView.
     */
    private fun startAutoSwipe(
        position: Int,
        autoSwipeIntervalMillis: Long,
    ) {
        autoSwipeJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(autoSwipeIntervalMillis)
            // One item past the one shown: when the layout never reached the position the swipe
            // was planned from, a swipe to that position would seek across the endless list.
            val shown = (binding.bannerRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            binding.bannerRecyclerView.smoothScrollToPosition(if (shown == RecyclerView.NO_POSITION) position else shown + 1)
        }
    }

    private fun showLoading() {
        binding.bannerRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        binding.bannerIndexCardView.visibility = View.GONE
    }

    private fun showError(@StringRes messageResId: Int) {
        // The root may have been hidden earlier by an empty Loaded state, so it is shown again
        // here.
        binding.root.visibility = View.VISIBLE
        binding.bannerRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.bannerIndexCardView.visibility = View.GONE
        binding.errorView.setMessage(messageResId)
    }

    private fun showBanners(
        banners: List<Banner>,
        autoSwipeIntervalMillis: Long
    ) {
        binding.root.visibility = View.VISIBLE
        binding.bannerRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE

        // With no banners the whole fragment view collapses. The position indicator only appears
        // for two or more banners.
        if (banners.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        } else if (banners.size == 1) {
            binding.bannerIndexCardView.visibility = View.GONE
        } else {
            binding.bannerIndexCardView.visibility = View.VISIBLE
        }

        // The position comes from the ViewModel, so a rebuilt view resumes on the banner last
        // shown.
        val savedPosition = viewModel.currentShownBannerPosition.value ?: 0
        updateIndexText(savedPosition, banners.size)
        bannerListAdapter?.let {
            it.list = banners
            it.notifyDataSetChanged()
            it.setBannerClickListener(bannerClickListener)
            // Any pending swipe is cancelled first so an older job cannot scroll away from the new
            // position.
            stopAutoSwipe()
            // Rounds the middle item down to a multiple of the banner count, then adds the saved
            // index, so that position modulo size is the saved banner. With 1000 items, 3 banners
            // and savedPosition 1: 500 - 500 % 3 = 498, plus 1 gives 499, and 499 % 3 = 1.
            val newPosition = it.itemCount / 2 - it.itemCount / 2 % banners.size + savedPosition
            binding.bannerRecyclerView.scrollToPosition(newPosition)
            startAutoSwipe(newPosition + 1, autoSwipeIntervalMillis)
        }

        // The previous listener is removed before a new one is added, so repeated Loaded states
        // never stack listeners.
        scrollListener?.let {
            binding.bannerRecyclerView.removeOnScrollListener(it)
        }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every state change, including a user drag, cancels the pending swipe. The timer
                // restarts only when the list is idle, so touching the carousel resets the
                // interval.
                stopAutoSwipe()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val index =
                        (binding.bannerRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    bannerListAdapter?.let {
                        // Reduces the adapter position modulo the list size back to a banner
                        // index, the inverse of the alignment used in showBanners.
                        viewModel.onBannerShown(index % it.list.size)
                    }
                    startAutoSwipe(index + 1, autoSwipeIntervalMillis)
                }
            }
        }
        scrollListener?.let {
            binding.bannerRecyclerView.addOnScrollListener(it)
        }
    }

    private fun updateIndexText(position: Int, count: Int) {
        // Converts the zero-based position to one-based: position 2 of 5 banners passes 3 and 5 as
        // format arguments.
        binding.bannerIndexTextView.text =
            requireContext().getString(R.string.bst_banner_position, position + 1, count)
    }

    /**
     * @return True when dependency injection is successful.
     */
    private fun injectDependencies(): Boolean {
        // Injection fills the @Inject fields. The result is true only when a user component
        // exists.
        if (BuzzBooster.userComponent != null) {
            BuzzBooster.userComponent?.inject(this)
        }
        return BuzzBooster.userComponent != null
    }

    companion object {
        const val TAG = "BannerFragment"

        @JvmStatic
        fun newInstance(listener: BannerFragmentListener): BannerFragment {
            val fragment = BannerFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
