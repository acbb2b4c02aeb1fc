/*
 * Hosts the benefit hub screen: it reads a feed config, an entry point and an optional deeplink
 * from its arguments, builds a fragment-scoped view model and a set of view helpers over one
 * inflated binding, and then drives the UI from the view model's state LiveData. Each state
 * handler either updates views or calls the matching next view-model step, for example Created
 * starts the profile check, ProfileIsSet the families-policy check and ConfigsLoaded the
 * privacy-policy check. Further LiveData and Rx streams toggle single views such as the loading
 * view, header, banners and event zone. The binding exists only between onCreateView and
 * onDestroyView, and viewModel.initialize() is called only after every observer has been
 * registered.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.booster.external.BannerFragment
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangedDialog
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.BenefitHubDailyRewardEntryPoint
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward.BenefitHubDailyRewardCheckInViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward.BenefitHubDailyRewardCtaButtonViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward.BenefitHubDailyRewardDetailPageViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward.BenefitHubDailyRewardInterstitialViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.deeplink.BenefitHubDeeplinkParser
import com.zenvitec.buzzad.benefit.feed.benefithub.error.BenefitHubFullscreenErrorViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterItemDecoration
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.header.DefaultBenefitHubHeaderAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.BenefitHubListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.BenefitHubListDivider
import com.zenvitec.buzzad.benefit.feed.benefithub.list.BenefitHubListFooterDecoration
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.profile.BenefitHubProfileBottomSheetViewHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseListener
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.buzzad.benefit.feed.benefithub.toast.BenefitHubToastViewHelper
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventListener
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.errortracker.BuzzRemoteLog
import com.google.android.material.appbar.AppBarLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers

class BenefitHubFragment : Fragment() {
    companion object {
        private const val LOG_TAG = "BenefitHubFragment"
        /**
         * Tag under which the booster banner child fragment is added, so showBoosterBanner and the
         * InitialListLoaded handler can find and reuse the same instance.
         */
        private const val BOOSTER_BANNER_TAG = "banner"

        /**
         * Argument keys written by getInstance and read back in onCreateView; they must match on
         * both sides.
         */
        const val EXTRA_DEEPLINK =
            "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_DEEPLINK"
        const val EXTRA_ENTRY_POINT =
            "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT"
        const val EXTRA_FEED_CONFIG =
            "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_FEED_CONFIG"

        /**
         * Shortcut for hosts that embed the fragment directly: with no config it falls back to the
         * global config's feedConfig, cast to FeedConfig, and it always tags the entry point as
         * CUSTOM_FRAGMENT.
         */
        @JvmStatic
        fun getInstance(config: FeedConfig? = null): BenefitHubFragment {
            val feedConfig = config ?: BuzzAdBenefitBase.getInstance().config.feedConfig as FeedConfig
            return getInstance(feedConfig, EntryPoint(EntryPoint.Type.CUSTOM_FRAGMENT))
        }

        /**
         * Packs all three values into the arguments Bundle so they survive fragment recreation; a
         * null deeplink is stored as a null parcelable and is read back as null.
         */
        fun getInstance(
            feedConfig: FeedConfig,
            entryPoint: EntryPoint,
            deeplink: Uri? = null,
        ): BenefitHubFragment {
            val benefitHubFragment = BenefitHubFragment()
            val args = Bundle().apply {
                putSerializable(EXTRA_FEED_CONFIG, feedConfig)
                putParcelable(EXTRA_ENTRY_POINT, entryPoint)
                putParcelable(EXTRA_DEEPLINK, deeplink)
            }
            benefitHubFragment.arguments = args

            return benefitHubFragment
        }
    }

    /**
     * The lateinit fields below are all assigned in onCreateView, so touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var entryPoint: EntryPoint
    private lateinit var feedConfig: FeedConfig
    private lateinit var viewModel: BenefitHubFragmentViewModel
    private lateinit var buzzAdFeedTheme: BuzzAdFeedTheme
    private lateinit var headerAdapter: FeedHeaderViewAdapter
    private lateinit var fullscreenErrorViewHelper: BenefitHubFullscreenErrorViewHelper
    private lateinit var buzzBannerViewHelper: BenefitHubBuzzBannerViewHelper
    private lateinit var dailyRewardCtaButtonViewHelper: BenefitHubDailyRewardCtaButtonViewHelper
    private lateinit var dailyRewardCheckInViewHelper: BenefitHubDailyRewardCheckInViewHelper
    private lateinit var dailyRewardDetailPageViewHelper: BenefitHubDailyRewardDetailPageViewHelper
    /**
     * Internal rather than private, so other code in the module can reach the interstitial helper.
     */
    internal lateinit var dailyRewardInterstitialViewHelper: BenefitHubDailyRewardInterstitialViewHelper
    private lateinit var profileBottomSheetViewHelper: BenefitHubProfileBottomSheetViewHelper
    private lateinit var toastViewHelper: BenefitHubToastViewHelper
    private lateinit var filterListAdapter: BenefitHubFilterListAdapter
    /**
     * Kept in a field only so hidePopUp can dismiss the dialog when the state moves on from
     * ShowAdIdChangedDialog.
     */
    private var adIdChangedDialog: AdIdChangedDialog? = null

    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    private var binding: ZenvitecFeedFragmentBenefitHubBinding? = null
    /**
     * Shared with the daily reward helpers and the header-enabled subscription; cleared in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Last vertical offset seen by the app bar listener, used to tell whether the bar is moving
     * toward expanded or toward collapsed.
     */
    var appBarOffsetBefore = 0
    /**
     * Registered only between onResume and onPause. AppBarLayout reports 0 when fully expanded and
     * negative values as it collapses, so a rising offset means the bar is expanding.
     */
    private val appBarCollapseListener = object : AppBarCollapseListener() {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            super.onOffsetChanged(appBarLayout, verticalOffset)
            // Offset callbacks can still arrive after the view is destroyed; without a binding
            // there is no layout to change.
            if (binding == null) return

            // Example: moving from -120 to -80 is a rise, so snapping is turned off while
            // expanding; moving from -80 to -120, or an unchanged offset, takes the else branch
            // and turns snapping on.
            if (appBarOffsetBefore < verticalOffset) {
                binding?.run {
                    val layoutParams = collapsedLayout.layoutParams as AppBarLayout.LayoutParams
                    layoutParams.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                }
            } else {
                binding?.run {
                    val layoutParams = collapsedLayout.layoutParams as AppBarLayout.LayoutParams
                    layoutParams.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                }
            }
            // Stored after the flags are chosen, so the next callback compares against this
            // offset.
            appBarOffsetBefore = verticalOffset
        }

        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarCollapseState) {
            // Forwards collapse state changes to the view model, whose getAppBarCollapseState
            // stream then re-runs updateScrollInducerButton.
            viewModel.setNewAppBarCollapseState(state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ZenvitecFeedFragmentBenefitHubBinding.inflate(inflater, container, false)

        // Requires that the fragment was built through getInstance; a missing or non-FeedConfig
        // argument makes this cast throw.
        feedConfig = arguments?.getSerializable(EXTRA_FEED_CONFIG) as FeedConfig
        // A missing or wrong-type entry point becomes UNKNOWN instead of failing.
        entryPoint = (arguments?.getParcelable<Parcelable>(EXTRA_ENTRY_POINT) as? EntryPoint)
            ?: EntryPoint(EntryPoint.Type.UNKNOWN)
        // From API 33 the type-checked getParcelable overload is used; older releases only have
        // the untyped one, hence the version split.
        deeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(EXTRA_DEEPLINK, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(EXTRA_DEEPLINK)
        }
        buzzAdFeedTheme = FeedThemeManager.get(feedConfig.unitId)
        BuzzLog.d(LOG_TAG, "onCreateView. entryPoint: $entryPoint, deeplink: $deeplink")

        // Scoped to this fragment, so the same view model and its state are returned when the view
        // is recreated; the factory receives the main, IO and default coroutine dispatchers.
        viewModel = ViewModelProvider(
            this,
            BenefitHubFragmentViewModelFactory(
                feedConfig, entryPoint, Dispatchers.Main, Dispatchers.IO, Dispatchers.Default
            ),
        ).get(BenefitHubFragmentViewModel::class.java)

        // A header adapter supplied by the config wins; only when it builds none is the default
        // adapter used.
        headerAdapter = feedConfig.buildHeaderViewAdapter() ?: DefaultBenefitHubHeaderAdapter(requireContext(), viewModel)
        fullscreenErrorViewHelper =
            BenefitHubFullscreenErrorViewHelper(buzzAdFeedTheme, binding!!.fullscreenErrorView, viewModel)

        dailyRewardCtaButtonViewHelper = BenefitHubDailyRewardCtaButtonViewHelper(binding!!)

        // Each bottom sheet and dialog gets its own binding, inflated here once per view and
        // handed to its helper together with the main binding.
        val dailyRewardCheckInBottomSheetBinding = ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding.inflate(
            layoutInflater,
        )
        dailyRewardCheckInViewHelper =
            BenefitHubDailyRewardCheckInViewHelper(viewModel, binding!!, dailyRewardCheckInBottomSheetBinding)

        val dailyRewardDetailBottomSheetBinding = ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding.inflate(layoutInflater)
        dailyRewardDetailPageViewHelper =
            BenefitHubDailyRewardDetailPageViewHelper(
                layoutInflater,
                disposables,
                binding!!,
                viewModel,
                dailyRewardDetailBottomSheetBinding,
            )

        val dailyRewardInterstitialDialogBinding = ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding.inflate(layoutInflater)
        dailyRewardInterstitialViewHelper = BenefitHubDailyRewardInterstitialViewHelper(
            this,
            disposables,
            binding!!,
            viewModel,
            dailyRewardInterstitialDialogBinding,
        )

        val profileBottomSheetDialogBinding = ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding.inflate(layoutInflater)
        profileBottomSheetViewHelper = BenefitHubProfileBottomSheetViewHelper(
            requireActivity(),
            viewModel,
            binding!!,
            profileBottomSheetDialogBinding,
        )

        toastViewHelper = BenefitHubToastViewHelper(
            binding!!,
        )

        filterListAdapter = BenefitHubFilterListAdapter(viewModel)

        // Tied to viewLifecycleOwner, so the callback is removed with the view. A back press
        // closes whichever pop-up the current state shows; in any other state it finishes the host
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (viewModel.getState().value) {
                        is BenefitHubState.ShowDailyRewardCheckIn -> {
                            dailyRewardCheckInViewHelper.onBackPressed()
                        }
                        is BenefitHubState.ShowDailyRewardDetailPage -> {
                            dailyRewardDetailPageViewHelper.onBackPressed()
                        }
                        is BenefitHubState.ShowDailyRewardInterstitial -> {
                            dailyRewardInterstitialViewHelper.onBackPressed()
                        }
                        is BenefitHubState.ShowProfileBottomSheet -> {
                            profileBottomSheetViewHelper.onBackPressed()
                        }
                        else -> {
                            requireActivity().finish()
                        }
                    }
                }
            },
        )

        return binding!!.root
    }

    /**
     * Helpers are torn down and subscriptions cleared while the binding still exists, and the
     * binding is nulled last. clear() rather than dispose() keeps the composite usable for a new
     * view.
     */
    override fun onDestroyView() {
        headerAdapter.onDestroyView()
        dailyRewardDetailPageViewHelper.onDestroy()
        dailyRewardInterstitialViewHelper.onDestroy()
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        BuzzLog.d(LOG_TAG, "TRACK_DEBUG onPause. state: ${viewModel.getState().value}")
        // Removing the listener here and adding it in onResume keeps offset callbacks limited to
        // the resumed period.
        getBinding().appBarLayout.removeOnOffsetChangedListener(appBarCollapseListener)
        super.onPause()
    }

    override fun onResume() {
        BuzzLog.d(LOG_TAG, "TRACK_DEBUG onResume. state: ${viewModel.getState().value}")
        super.onResume()
        // Notifies the view model before the listener is re-registered.
        viewModel.onFragmentResume()
        getBinding().appBarLayout.addOnOffsetChangedListener(appBarCollapseListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means the fragment is being restored, so the view model is told its
        // state may need re-evaluation.
        if (savedInstanceState != null) {
            viewModel.onFragmentStateChanged()
        }

        // Both run before the observers below; updateNavigationBar depends on entryPoint and
        // feedConfig from onCreateView.
        updateNavigationBar()
        observeHeaderEnabled()

        getBinding().navigationBar.title.text = requireContext().resources.getString(buzzAdFeedTheme.navigationBarTitle)
        getBinding().navigationBar.backButton.setOnClickListener {
            // Delegates to the activity's back handling, so the callback registered in
            // onCreateView decides what happens.
            requireActivity().onBackPressed()
        }

        getBinding().profileBanner.root.setOnClickListener {
            viewModel.onProfileBannerClicked()
        }
        getBinding().profileBanner.profileBannerCloseButton.setOnClickListener {
            viewModel.onProfileBannerCloseButtonClicked()
        }

        // Horizontal filter chips; the item animator is removed so list updates change items
        // without animation.
        getBinding().filterListView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = filterListAdapter
            itemAnimator = null
            val itemSpacing = resources.getDimensionPixelSize(com.zenvitec.buzzresource.R.dimen.zenvitec_spacing_s)
            addItemDecoration(BenefitHubFilterItemDecoration(itemSpacing))
        }

        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(BenefitHubListDivider())
            addItemDecoration(BenefitHubListFooterDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Computed on every state change but reported only on IDLE; it is
                    // RecyclerView.NO_POSITION (-1) when no item is fully visible.
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.onItemListScrollStateIdle(lastVisibleItem)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any dy of zero or less counts as scrolling up.
                    if (dy > 0) {
                        viewModel.onSwipeUpAndScrollDown()
                    } else {
                        viewModel.onSwipeDownAndScrollUp()
                    }
                }
            })
            // The adapter is set after the decorations and scroll listener; submitItemList later
            // casts this adapter back to BenefitHubListAdapter.
            adapter = BenefitHubListAdapter(buzzAdFeedTheme, feedConfig, viewModel)
            itemAnimator = null
        }
        getBinding().clickGuard.setOnClickListener {
            // Consumes clicks so views below the guard are not touched
        }

        // Hides itself right away instead of waiting for the view model's scroll-to-top stream to
        // turn false.
        getBinding().scrollToTopButton.root.setOnClickListener {
            binding!!.recyclerView.smoothScrollToPosition(0)
            binding!!.appBarLayout.setExpanded(true)
            binding!!.scrollToTopButton.root.visibility = View.GONE
        }

        getBinding().scrollInducerButton.setOnClickListener {
            viewModel.onScrollInducerButtonClicked()
        }

        // When loading starts because the refresh button was clicked, the loading view stays
        // hidden; any false value always hides it.
        viewModel.getShowLoadingView().observe(viewLifecycleOwner) {
            if (it) {
                getBinding().loadingView.visibility = if (viewModel.getRefreshButtonClicked()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                getBinding().loadingView.visibility = View.GONE
            }
        }

        viewModel.getShowScrollToTopButton().observe(viewLifecycleOwner) {
            // Guards against an emission arriving after onDestroyView has cleared the binding.
            val binding = binding ?: return@observe
            binding.scrollToTopButton.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Only true triggers the close animation; false emissions are ignored.
        viewModel.getHideBaseRewardDialog().observe(viewLifecycleOwner) {
            if (it) {
                hideBaseRewardPopup()
            }
        }

        viewModel.getDailyRewardState().observe(viewLifecycleOwner) {
            dailyRewardCtaButtonViewHelper.update(it)
        }

        viewModel.getToastMessage().observe(viewLifecycleOwner) {
            // Null messages are skipped, so the view model can clear the value without a toast
            // appearing.
            if (it == null) return@observe
            toastViewHelper.showToast(it)
        }

        viewModel.getUpdateEventZone().observe(viewLifecycleOwner) {
            // Roulette availability is checked before the event zone is redrawn.
            checkRouletteAndUpdateEventZone(it.isDailyRewardEnabled, it.isRouletteEnabled)
        }

        BuzzLog.d(LOG_TAG, "TRACK_DEBUG onViewCreated")
        // The main state machine; each branch either updates views or calls the view-model step
        // that follows the state, so the order of checks is driven from here.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            BuzzLog.d(LOG_TAG, "TRACK_DEBUG state observe: $state")
            when (state) {
                is BenefitHubState.Created -> {
                    // Covers the screen with the default background and the loading view while the
                    // checks run.
                    showClickGuardWithLoading(com.zenvitec.buzzresource.R.color.zenvitec_benefit_hub_background_default, true)
                    if (state.beforeState is BenefitHubState.ShowProfileBottomSheet) {
                        // Returning from the profile bottom sheet resets the selected filter to
                        // the first one.
                        viewModel.onFilterClicked(0)
                    }
                    hidePopUp(state.beforeState)
                    // Starts the chain: the profile check, then families policy on ProfileIsSet,
                    // config loading on UnrestrictedByFamiliesPolicy and the privacy check on
                    // ConfigsLoaded.
                    viewModel.checkUserProfileIsSet()
                }
                is BenefitHubState.ProfileIsSet -> {
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.checkFamiliesPolicy()
                }
                is BenefitHubState.ProfileNotSetError -> {
                    fullscreenErrorViewHelper.showProfileNotSetErrorView()
                }
                is BenefitHubState.UnrestrictedByFamiliesPolicy -> {
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.loadConfigs()
                }
                is BenefitHubState.RestrictedByFamiliesPolicyError -> {
                    fullscreenErrorViewHelper.showAgePolicyErrorView()
                }
                is BenefitHubState.ConfigsLoaded -> {
                    viewModel.checkPrivacyPolicy()
                }
                is BenefitHubState.PrivacyPolicyGranted -> {
                    (getBinding().filterListView.adapter as BenefitHubFilterListAdapter).refresh()
                    // The filter adapter is refreshed first, then any error view is hidden and the
                    // view model continues.
                    fullscreenErrorViewHelper.hideFullscreenErrorView()
                    viewModel.processPrivacyPolicyGrantedState()
                }
                is BenefitHubState.PrivacyPolicyNotGrantedError -> {
                    // Three skeleton rows fill the list behind the consent UI; submitItemList
                    // hides the click guard, so the guard is shown again afterwards, transparent
                    // and without loading.
                    submitItemList(
                        listOf(
                            FeedListItem.SkeletonView,
                            FeedListItem.SkeletonView,
                            FeedListItem.SkeletonView,
                        ),
                        ScrollTo.TOP,
                    )
                    showClickGuardWithLoading(com.zenvitec.buzzresource.R.color.zenvitec_transparent_color, false)
                    showPrivacyPolicyConsent(state.privacyPolicyManager)
                }
                is BenefitHubState.PrivacyPolicyRevokedError -> {
                    fullscreenErrorViewHelper.showPrivacyPolicyNotGrantedErrorView()
                }
                is BenefitHubState.InitialListLoading -> {
                    viewModel.setShowLoadingView(true)
                    // Banner setup runs alongside the first list load; it does nothing when the
                    // booster is disabled.
                    showBoosterBanner()
                    viewModel.processInitialListLoadingState()
                }
                is BenefitHubState.InitialListLoaded -> {
                    viewModel.setShowLoadingView(false)
                    // Shows a transparent guard and hides loading, but submitItemList then hides
                    // the guard again, so the list is touchable after this branch.
                    showClickGuardWithLoading(com.zenvitec.buzzresource.R.color.zenvitec_transparent_color, false)
                    submitItemList(state.itemList, ScrollTo.TOP)
                    (childFragmentManager.findFragmentByTag(BOOSTER_BANNER_TAG) as? BannerFragment)?.reload()
                    // Called after the list is submitted and the existing booster banner, if any,
                    // has been reloaded.
                    viewModel.processInitialListLoadedState()
                }
                is BenefitHubState.CheckAdIdChanged -> {
                    viewModel.checkAdIdChanged()
                }
                is BenefitHubState.CheckBaseReward -> {
                    viewModel.checkBaseReward()
                }
                is BenefitHubState.CheckDailyReward -> {
                    viewModel.dailyRewardViewModelHelper.checkCheckInAvailable()
                }
                is BenefitHubState.ShowBaseRewardPopup -> {
                    showBaseRewardPopup(state.baseReward)
                }
                is BenefitHubState.ShowDailyRewardCheckIn -> dailyRewardCheckInViewHelper.showDailyRewardCheckInBottomSheet(state.dailyReward)
                is BenefitHubState.ShowDailyRewardDetailPage -> dailyRewardDetailPageViewHelper.showDailyRewardDetailBottomSheet(state.dailyReward)
                is BenefitHubState.ShowDailyRewardInterstitial -> {
                    // The current bottom sheet is animated away first, and the interstitial is
                    // shown from the helper's callback.
                    BenefitHubPopUpViewHelper.hideBottomSheetWithAnimation(getBinding()) {
                        dailyRewardInterstitialViewHelper.showDailyRewardInterstitial()
                    }
                }
                is BenefitHubState.ShowAdIdChangedDialog -> {
                    showAdIdChangedDialog()
                }
                is BenefitHubState.Idle -> {
                    // Idle removes the guard and loading, re-evaluates the scroll inducer and
                    // closes the pop-up of the previous state.
                    hideClickGuardAndLoading()
                    updateScrollInducerButton()
                    hidePopUp(state.beforeState)
                    // The deeplink is handled once: it is removed from the arguments and nulled,
                    // so later Idle states and a recreated fragment do not open it again.
                    BenefitHubDeeplinkParser.openWithDeeplink(viewModel, deeplink)
                    arguments?.remove(EXTRA_DEEPLINK)
                    deeplink = null
                }
                is BenefitHubState.ListLoading -> {
                    viewModel.setShowLoadingView(true)
                    // Transparent guard, so touches are blocked while the list reloads but the
                    // list stays visible.
                    showClickGuard()
                }
                is BenefitHubState.ListLoaded -> {
                    viewModel.setShowLoadingView(false)
                    submitItemList(state.itemList, state.scrollTo)
                    viewModel.onListLoaded()
                    // A successful load resets the retry counter that NetworkError uses.
                    viewModel.resetRetryCount()
                }
                is BenefitHubState.ShowProfileBottomSheet -> {
                    showProfileBottomSheet()
                }
                is BenefitHubState.ShowPopActivationModalDialog -> {
                    tryEnablePopActivation(state.optInPopUseCase)
                }
                is BenefitHubState.CampaignError -> {
                    viewModel.setShowLoadingView(false)
                    hideClickGuardAndLoading()
                    hideClickGuard()
                    hidePopUp(state.beforeState)
                    // The list shows a single error row, plus the footer that submitItemList
                    // appends.
                    submitItemList(
                        listOf(FeedListItem.ErrorView(state.adError, "BenefitHubFragment BenefitHubState.CampaignError")),
                        ScrollTo.TOP,
                    )
                    updateScrollInducerButton()

                    // On an age-policy error the booster banner and filters are hidden, and the
                    // event zone drops the daily reward button while the roulette button keeps its
                    // current visibility.
                    if (viewModel.isAgePolicyError()) {
                        viewModel.onAgePolicyError()

                        getBinding().boosterBannerContainer.visibility = View.GONE
                        getBinding().filterListView.visibility = View.GONE
                        updateEventZone(false, null)
                    }
                }
                is BenefitHubState.ServerError -> {
                    viewModel.setShowLoadingView(false)
                    fullscreenErrorViewHelper.showServerErrorView()
                    updateScrollInducerButton()
                }
                is BenefitHubState.NetworkError -> {
                    viewModel.setShowLoadingView(false)
                    // Guard and loading are cleared only on the first failure; with a retry count
                    // above zero the guard stays while the error view shows that count.
                    if (viewModel.getRetryCount() == 0) {
                        hideClickGuardAndLoading()
                        hideClickGuard()
                    }
                    fullscreenErrorViewHelper.showNetworkErrorView(state.adError, viewModel.getRetryCount())
                    updateScrollInducerButton()
                }
                is BenefitHubState.UnknownError -> {
                    viewModel.setShowLoadingView(false)
                    // Unknown states are reported remotely with their debug message before the
                    // generic error view is shown.
                    BuzzRemoteLog.sendUnknownError(
                        BuzzRemoteLog.UnknownError(
                            LOG_TAG,
                            "state observed: ${state.debugMessage}",
                        ),
                    )
                    fullscreenErrorViewHelper.showUnknownErrorView()
                    updateScrollInducerButton()
                }
                is BenefitHubState.Finish -> {
                    requireActivity().finish()
                }
                else -> {}
            }
        }

        // Show flag from the view model drives the profile banner's visibility directly.
        viewModel.getShowProfileBanner().observe(viewLifecycleOwner) { show ->
            getBinding().profileBanner.root.visibility = if (show) View.VISIBLE else View.GONE
        }

        // Only a true value opens the browser.
        viewModel.getOpenPrivacyPolicyPage().observe(viewLifecycleOwner) { open ->
            if (open) openPrivacyPolicyPage()
        }

        // Every collapse state change re-evaluates whether the scroll inducer may show.
        viewModel.getAppBarCollapseState().observe(viewLifecycleOwner) {
            updateScrollInducerButton()
        }

        // The header is rebuilt on every total reward emission: a new view is created and bound,
        // then replaces whatever the header layout held.
        viewModel.getTotalReward().observe(viewLifecycleOwner) {
            val headerView = headerAdapter.onCreateView(requireContext(), getBinding().headerLayout)
            headerAdapter.onBindView(headerView, it)
            getBinding().headerLayout.removeAllViews()
            getBinding().headerLayout.addView(headerView)
        }

        viewModel.getCollapseAppBar().observe(viewLifecycleOwner) {
            collapseAppBar()
        }

        viewModel.getShowInquiryPage().observe(viewLifecycleOwner) {
            showInquiryPage()
        }

        if (viewModel.isBuzzBoosterEnabled()) {
            viewModel.getBoosterBannerVisible().observe(viewLifecycleOwner) {
                getBinding().boosterBannerContainer.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        }

        // After submitting, the selected chip is centred if its view holder is laid out; otherwise
        // the list smooth-scrolls to its index.
        viewModel.getFilterItemList().observe(viewLifecycleOwner) { filterItemList ->
            filterListAdapter.submitList(filterItemList)
            (getBinding().filterListView.findViewHolderForAdapterPosition(viewModel.getSelectedFilterIndex()) as? BenefitHubFilterViewHolder)
                ?.let {
                    it.scrollToCenter()
                } ?: getBinding().filterListView.smoothScrollToPosition(viewModel.getSelectedFilterIndex())
        }

        // Created after all observers are set up, using the view lifecycle owner so its
        // observation ends with the view.
        buzzBannerViewHelper =
            BenefitHubBuzzBannerViewHelper(
                viewLifecycleOwner,
                viewModel.buzzBannerViewModel,
                getBinding().buzzBannerView,
            )
        // Runs last so every observer above is in place before the view model starts emitting.
        viewModel.initialize()
    }

    private fun showInquiryPage() {
        // Opens the inquiry page for this feed's unit id.
        InquiryManager.showInquiryPage(requireContext(), feedConfig.unitId)
    }

    private fun showProfileBottomSheet() {
        profileBottomSheetViewHelper.showProfileBottomSheet()
    }

    private fun collapseAppBar() {
        // Collapses the app bar with the default animation.
        getBinding().appBarLayout.setExpanded(false)
    }

    private fun observeHeaderEnabled() {
        // Header visibility comes from an Rx stream subscribed on the IO scheduler and observed on
        // the main thread; errors are swallowed, leaving the header's visibility as it was.
        disposables.add(
            viewModel.getBuzzBenefitHeaderEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        getBinding().headerLayout.visibility = if (it) View.VISIBLE else View.GONE
                    },
                    {
                        // Suppress
                    },
                ),
        )
    }

    private fun updateNavigationBar() {
        // For the two POP entry points the bar is always hidden; otherwise the config's
        // navigationBarVisibility decides.
        if (entryPoint.type == EntryPoint.Type.POP || entryPoint.type == EntryPoint.Type.POP_SERVICE_NOTI) {
            getBinding().navigationBar.root.visibility = View.GONE
        } else {
            getBinding().navigationBar.root.visibility =
                if (feedConfig.navigationBarVisibility) View.VISIBLE else View.GONE
        }
    }

    private fun updateScrollInducerButton() {
        // Shown only when the booster banner is visible, the state is Idle and the app bar is
        // fully expanded; a null collapse state returns without changing the button.
        if (getBinding().boosterBannerContainer.visibility == View.VISIBLE && viewModel.getState().value is BenefitHubState.Idle) {
            val appBarCollapseState = viewModel.getAppBarCollapseState().value ?: return
            getBinding().scrollInducerButton.visibility = if (appBarCollapseState == AppBarCollapseState.EXPANDED) {
                // The banner-view event is sent on every call that lands here, including calls
                // where the button is already visible.
                viewModel.getBiEventTracker().sendEvent_BuzzboosterBanner_BuzzboosterBannerView()
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            getBinding().scrollInducerButton.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the booster is disabled; the listener forwards the banner's error, loading
     * and success callbacks to the view model.
     */
    private fun showBoosterBanner() {
        if (!viewModel.isBuzzBoosterEnabled()) return

        val listener = object : BannerFragmentListener {
            override fun onError() {
                BuzzLog.d(LOG_TAG, "Booster banner onError. Hide booster banner.")
                viewModel.boosterBannerOnError()
            }

            override fun onLoading() {
                BuzzLog.d(LOG_TAG, "Booster banner onLoading")
                viewModel.boosterBannerOnLoading()
            }

            override fun onSuccess() {
                BuzzLog.d(LOG_TAG, "Booster banner onSuccess")
                viewModel.boosterBannerOnSuccess()
            }
        }

        (
            childFragmentManager.findFragmentByTag(BOOSTER_BANNER_TAG)
                ?: BuzzBooster.getBannerFragment(listener)
            )?.let {
            // An existing tagged child fragment is reused before a new one is requested; if
            // BuzzBooster returns null no transaction is made. Replace with the same tag keeps at
            // most one banner in the container.
            childFragmentManager.beginTransaction()
                .replace(R.id.boosterBannerContainer, it, BOOSTER_BANNER_TAG)
                .commit()
        }
    }

    /**
     * Blocks touches without hiding content or showing the loading view.
     */
    private fun showClickGuard() {
        getBinding().clickGuard.setBackgroundResource(com.zenvitec.buzzresource.R.color.zenvitec_transparent_color)
        getBinding().clickGuard.visibility = View.VISIBLE
    }

    private fun hideClickGuard() {
        getBinding().clickGuard.visibility = View.GONE
    }

    /**
     * Unlike showClickGuard, this also sets the loading view: show true makes it visible, false
     * hides it.
     */
    private fun showClickGuardWithLoading(
        @ColorRes backgroundColor: Int,
        show: Boolean,
    ) {
        getBinding().clickGuard.visibility = View.VISIBLE
        getBinding().clickGuard.setBackgroundResource(backgroundColor)
        getBinding().loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The background is reset to transparent so a later showClickGuard starts from a see-through
     * guard.
     */
    private fun hideClickGuardAndLoading() {
        getBinding().clickGuard.setBackgroundResource(com.zenvitec.buzzresource.R.color.zenvitec_transparent_color)
        getBinding().clickGuard.visibility = View.GONE
        getBinding().loadingView.visibility = View.GONE
    }

    /**
     * Closes the pop-up tied to the previous state: bottom-sheet states hide the sheet, the ad-id
     * state dismisses its dialog, and the interstitial and every other non-null state run the
     * modal hide animation.
     */
    private fun hidePopUp(beforeState: BenefitHubState?) {
        if (beforeState == null) return
        when (beforeState) {
            is BenefitHubState.ShowBaseRewardPopup,
            is BenefitHubState.ShowDailyRewardCheckIn,
            is BenefitHubState.ShowDailyRewardDetailPage,
            is BenefitHubState.ShowProfileBottomSheet,
            -> {
                BenefitHubPopUpViewHelper.hideBottomSheetWithAnimation(getBinding())
            }
            is BenefitHubState.ShowDailyRewardInterstitial -> {
                BenefitHubPopUpViewHelper.hideModalDialogWithAnimation(getBinding())
            }
            is BenefitHubState.ShowAdIdChangedDialog -> adIdChangedDialog?.dismiss()
            else -> BenefitHubPopUpViewHelper.hideModalDialogWithAnimation(getBinding())
        }
    }

    /**
     * The view model learns of the close through the helper's callback, so the state change
     * follows the hide animation.
     */
    private fun hideBaseRewardPopup() {
        BenefitHubPopUpViewHelper.hideBottomSheetWithAnimation(getBinding()) {
            viewModel.onBaseRewardDialogCloseButtonClicked()
        }
    }

    /**
     * A new dialog binding is inflated on each call; tapping anywhere on it closes it, and the
     * view model starts a timer for automatic closing.
     */
    private fun showBaseRewardPopup(baseReward: String) {
        val binding =
            ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding.inflate(layoutInflater).also {
                it.baseRewardDialogIconText.text = baseReward
            }
        binding.root.setOnClickListener {
            hideBaseRewardPopup()
        }

        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(getBinding(), binding.root)
        viewModel.startBaseRewardCloseTimer()
    }

    private fun tryEnablePopActivation(oipuc: OptInPopUseCase) {
        // A false result from tryEnablePop is reported back so the view model can leave this
        // state.
        if (!oipuc.tryEnablePop(getBinding().root)) {
            viewModel.onPopActivationFailed()
        }
    }

    private fun checkRouletteAndUpdateEventZone(isDailyRewardEnabled: Boolean, isRouletteEnabled: Boolean) {
        // Roulette availability arrives through a callback; when roulette is off the zone is
        // updated at once with roulette hidden.
        if (isRouletteEnabled) {
            viewModel.checkRouletteAvailability { isAvailable ->
                updateEventZone(isDailyRewardEnabled, isAvailable)
            }
        } else {
            updateEventZone(isDailyRewardEnabled, false)
        }
    }

    /**
     * EventZone 은 Daily Reward 및 Roulette 이벤트를 title과 button으로 보여주는 영역입니다.
     * isDailyRewardEnabled, isRouletteEnabled 의 별도로 설정이 가능하나 둘중 어느 하나라도 true인 경우 EventZone 이 보여지게 됩니다.
     */
    private fun updateEventZone(isDailyRewardEnabled: Boolean?, isRouletteEnabled: Boolean?) {
        // Can be reached from the asynchronous roulette callback after the view is gone, so a
        // missing binding only logs and returns.
        if (binding == null) {
            BuzzLog.i(LOG_TAG, "setEventZone: binding is null")
            return
        }

        // A null argument means keep the button's current visibility; for example
        // updateEventZone(false, null) with the roulette button already visible leaves the zone
        // showing only roulette.
        val isDailyRewardVisible = isDailyRewardEnabled ?: (getBinding().eventZoneDailyReward.eventButtonLayout.visibility == View.VISIBLE)
        val isRouletteVisible = isRouletteEnabled ?: (getBinding().eventZoneRoulette.eventButtonLayout.visibility == View.VISIBLE)

        // If neither button would show, the whole zone is hidden and the buttons are left as they
        // were.
        val shouldShowEventZone = isDailyRewardVisible || isRouletteVisible
        if (!shouldShowEventZone) {
            getBinding().eventZone.visibility = View.GONE
            return
        } else {
            getBinding().eventZone.visibility = View.VISIBLE
        }

        if (isDailyRewardVisible) {
            getBinding().eventZoneDailyReward.eventButtonIcon.setImageResource(com.zenvitec.buzzresource.R.drawable.zenvitec_icon_daily_reward)
            getBinding().eventZoneDailyReward.eventButtonDescription.text =
                getString(R.string.zenvitec_feed_benefit_hub_event_zone_daily_reward_description)
            getBinding().eventZoneDailyReward.eventButtonLayout.visibility = View.VISIBLE
            getBinding().eventZoneDailyReward.eventButtonLayout.setOnClickListener {
                viewModel.onDailyRewardAttendanceButtonClicked(BenefitHubDailyRewardEntryPoint.EventZoneButton)
            }
        } else {
            getBinding().eventZoneDailyReward.eventButtonLayout.visibility = View.GONE
        }

        if (isRouletteVisible) {
            getBinding().eventZoneRoulette.eventButtonIcon.setImageResource(com.zenvitec.buzzresource.R.drawable.zenvitec_icon_roulette)
            getBinding().eventZoneRoulette.eventButtonDescription.text =
                getString(R.string.zenvitec_feed_benefit_hub_event_zone_roulette_description)
            getBinding().eventZoneRoulette.eventButtonLayout.visibility = View.VISIBLE
            getBinding().eventZoneRoulette.eventButtonLayout.setOnClickListener {
                viewModel.navigateToRoulette(requireActivity())
            }
        } else {
            getBinding().eventZoneRoulette.eventButtonLayout.visibility = View.GONE
        }

        // With both buttons shown, arrows are dropped and each button gets small horizontal and
        // large vertical padding so the two fit side by side.
        if (isDailyRewardVisible && isRouletteVisible) {
            getBinding().eventZoneDailyReward.eventButtonArrow.visibility = View.GONE
            getBinding().eventZoneRoulette.eventButtonArrow.visibility = View.GONE

            val paddingX = resources.getDimensionPixelSize(com.zenvitec.buzzresource.R.dimen.zenvitec_spacing_s)
            val paddingY = resources.getDimensionPixelSize(com.zenvitec.buzzresource.R.dimen.zenvitec_spacing_l)
            getBinding().eventZoneDailyReward.root.setPadding(paddingX, paddingY, paddingX, paddingY)
            getBinding().eventZoneRoulette.root.setPadding(paddingX, paddingY, paddingX, paddingY)
        }
    }

    /**
     * The footer is appended before submission; scrolling waits for the adapter's commit callback
     * so it acts on the new list. The guard and fullscreen error view are hidden at once.
     */
    private fun submitItemList(itemList: List<FeedListItem>, scrollTo: ScrollTo) {
        BuzzLog.d(LOG_TAG, "TRACK_DEBUG updateList: itemList=$itemList, scrollTo=$scrollTo")
        val list = appendFooter(itemList)
        (getBinding().recyclerView.adapter as BenefitHubListAdapter).submitList(list) {
            // The view may already be destroyed when the list diff completes
            val binding = binding ?: return@submitList
            // Example: three skeleton rows plus the footer give four items, so BOTTOM scrolls to
            // position 3; an empty adapter is not scrolled.
            when (scrollTo) {
                ScrollTo.TOP -> binding.recyclerView.scrollToPosition(0)
                ScrollTo.BOTTOM -> {
                    val itemCount = binding.recyclerView.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        binding.recyclerView.scrollToPosition(itemCount - 1)
                    }
                }
                ScrollTo.STAY -> Unit
            }
        }
        hideClickGuard()
        fullscreenErrorViewHelper.hideFullscreenErrorView()
    }

    /**
     * Works on a copy, so the caller's list is never changed; an empty input gives a list holding
     * only the footer.
     */
    private fun appendFooter(itemList: List<FeedListItem>): List<FeedListItem> {
        val newItemList = itemList.toMutableList()
        newItemList.add(FeedListItem.Footer)
        return newItemList.toList()
    }

    /**
     * Opens the privacy policy URL in any app that handles ACTION_VIEW; when none exists, it logs
     * and shows a short browser-error toast instead of crashing.
     */
    private fun openPrivacyPolicyPage() {
        val context = context ?: return
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                data =
                    Uri.parse(
                        context.getString(com.zenvitec.buzzad.benefit.base.R.string.buzz_base_privacy_policy_url),
                    )
            }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BuzzLog.d(LOG_TAG, "Opening privacy policy page is failed.", e)
            Toast.makeText(
                context,
                context.getString(com.zenvitec.buzzad.browser.R.string.bz_browser_error_browser),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun showAdIdChangedDialog() {
        // The dialog is stored before show() so hidePopUp can dismiss it; each answer is reported
        // to the view model.
        adIdChangedDialog = AdIdChangedDialog(requireContext()).apply {
            listener = (object : AdIdChangedDialog.AdIdChangedDialogListener {
                override fun onAdIdChangedDialogDismissedWithYes() {
                    viewModel.onAdIdChangedDialogClosedWithYes()
                }

                override fun onAdIdChangedDialogDismissedWithNo() {
                    viewModel.onAdIdChangedDialogClosedWithNo()
                }
            })
        }
        adIdChangedDialog?.show()
    }

    private fun showPrivacyPolicyConsent(privacyPolicyManager: PrivacyPolicyManager) {
        // The shown flag prevents a second consent UI when the not-granted state is observed
        // again, and it is cleared once the user responds.
        if (viewModel.isPrivacyPolicyBottomSheetShown()) return
        viewModel.setPrivacyPolicyBottomSheetShown(true)
        viewModel.getBiEventTracker().sendEvent_PrivacyPolicy_PrivacyPolicyNotificationView()
        privacyPolicyManager.showConsentUI(
            requireContext(),
            object : PrivacyPolicyEventListener {
                override fun onUpdated(isUpdated: Boolean) {
                    viewModel.setPrivacyPolicyBottomSheetShown(false)
                    // An update counts as a grant; any other answer is reported as a revocation,
                    // each with its own analytics event.
                    if (isUpdated) {
                        viewModel.onPrivacyPolicyGranted()
                        viewModel.getBiEventTracker().sendEvent_PrivacyPolicy_PrivacyPolicyAgree()
                    } else {
                        viewModel.onPrivacyPolicyRevoked()
                        viewModel.getBiEventTracker().sendEvent_PrivacyPolicy_PrivacyPolicyClose()
                    }
                }
            },
        )
    }

    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView, so
     * callbacks that may outlive the view check binding directly.
     */
    private fun getBinding() = binding!!

    /**
     * Where submitItemList leaves the list after the new items are committed.
     */
    enum class ScrollTo {
        TOP,
        BOTTOM,
        STAY,
    }

    /**
     * Filled from the arguments in onCreateView and cleared after the Idle state has opened it
     * once.
     */
    private var deeplink: Uri? = null

    /**
     * Reads through to the view model's tracker, so it can only be used after onCreateView has
     * created the view model.
     */
    val biSessionProvider: BiSessionProvider
        get() = viewModel.getBiEventTracker()
}
