/*
 * Shows the signed-in user's rewards as a row of entries and hides the whole view when no user is
 * logged in. onCreateView inflates the binding and starts an asynchronous login check. On success
 * it injects dependencies, gets the view model shared with the activity, asks it to load rewards
 * and starts observing its view state. Each state emission rebuilds the container: nothing when no
 * reward kind is enabled, one full-width banner when exactly one is, and one equal-width button
 * per enabled kind otherwise. Taps log a click event and then open the gifticon list or the point
 * exchange screen.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentMyRewardsBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.component.RewardBannerComponent
import com.zenvitec.booster.internal.feature.component.RewardButtonComponent
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewardsKt.toShortString
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.ui.toPxInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@UserScope
internal class MyRewardsFragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView. The binding getter below throws a
     * NullPointerException if it is read while this is still null.
     */
    private var _binding: BstFragmentMyRewardsBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the login-check subscription. clear() in onDestroyView cancels it but keeps the
     * container usable. dispose() in onDestroy is final, and anything added afterwards is disposed
     * at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Filled only by the inject call in the logged-in branch of subscribeInitialize. Reading it
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: MyRewardsViewModelFactory

    /**
     * Assigned only after a successful login check, which is why loadViewState tests isInitialized
     * before using it.
     */
    private lateinit var viewModel: MyRewardsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        _binding = BstFragmentMyRewardsBinding.inflate(inflater, container, false)
        // Called for every new view, so the login check and the observer setup run again each time
        // the view is recreated.
        subscribeInitialize()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A login check still pending when the view goes away is cancelled here. onCreateView
        // starts a new one when the view is created again.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal here is permanent for this fragment instance, unlike the clear() in
        // onDestroyView.
        disposables.dispose()
    }

    /**
     * The login check is asynchronous, so on the first resume the view model is usually not
     * assigned yet and this does nothing. The first load then comes from subscribeInitialize, and
     * later resumes trigger a reload.
     */
    override fun onResume() {
        super.onResume()
        loadViewState()
    }

    /**
     * The check runs on the io scheduler, and its result is delivered on the main thread because
     * the handlers touch views and the view model.
     */
    private fun subscribeInitialize() {
        disposables.add(
            BuzzBooster.isUserLoggedIn
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isUserLoggedIn ->
                        if (isUserLoggedIn) {
                            // Injection must come before the next line, which reads
                            // viewModelFactory.
                            BuzzBooster.userComponent?.inject(this)
                            // Scoping to the activity lets other fragments in the same activity
                            // reuse this instance, and it outlives this fragment's views.
                            viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                                .get(MyRewardsViewModel::class.java)
                            viewModel.loadReward()
                            // Observation starts only after loadReward has been called. Because it
                            // is bound to viewLifecycleOwner, it stops when the view is destroyed.
                            observeViewState()
                        } else {
                            // A logged-out user sees no rewards area at all, because the root
                            // stays in the layout with GONE visibility.
                            binding.root.visibility = View.GONE
                        }
                    },
                    { }
                )
        )
    }

    /**
     * Public so that a host can force a refresh. It is silently skipped until the login check has
     * created the view model.
     */
    fun loadViewState() {
        if (::viewModel.isInitialized) {
            viewModel.loadReward()
        }
    }

    private fun observeViewState() {
        // Each emission redraws the whole list. A new observer also receives the latest stored
        // state right away.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.myRewardsList.removeAllViews()

            // With no reward kind enabled the container stays empty, and no show event is tracked.
            if (
                listOf(
                    viewState.isCouponEnabled,
                    viewState.isGifticonEnabled,
                    viewState.isTicketEnabled,
                    viewState.isExternalPointEnabled
                ).count { it } == 0
            ) {
                return@observe
            }

            // Tracked on every qualifying emission, so each reload after onResume logs another
            // show event.
            UserEventTracker.track(UserEventType.REWARD_TAB_SHOW)

            // Exactly one enabled kind gets a full-width banner instead of a button. For example,
            // only gifticons enabled with 3 items gives a single gifticon banner.
            if (listOf(
                    viewState.isCouponEnabled,
                    viewState.isGifticonEnabled,
                    viewState.isTicketEnabled,
                    viewState.isExternalPointEnabled
                ).count { it } == 1
            ) {
                // Because exactly one flag is true here, exactly one branch runs, and the branch
                // order does not matter.
                when {
                    viewState.isCouponEnabled -> {
                        addCouponBanner()
                    }
                    viewState.isExternalPointEnabled -> {
                        addNaverPayPointBanner()
                    }
                    viewState.isGifticonEnabled -> {
                        addGifticonBanner(viewState.myRewards.gifticons)
                    }
                    viewState.isTicketEnabled -> {
                        addTicketBanner(viewState.myRewards.tickets)
                    }
                }
            } else {
                // Buttons are added in a fixed order: coupon, point exchange, gifticon, ticket.
                // For example, coupon plus ticket gives two half-width buttons, and the ticket
                // button gets an 8dp left gap.
                if (viewState.isCouponEnabled) {
                    addCouponRewardButton(
                        toShortString(viewState.myRewards.coupons),
                        viewState.brandColorTheme
                    )
                }
                if (viewState.isExternalPointEnabled) {
                    addExternalPointRewardButton(viewState.brandColorTheme)
                }
                if (viewState.isGifticonEnabled) {
                    addGifticonRewardButton(
                        toShortString(viewState.myRewards.gifticons),
                        viewState.brandColorTheme
                    )
                }
                if (viewState.isTicketEnabled) {
                    addTicketRewardButton(
                        toShortString(viewState.myRewards.tickets),
                        viewState.brandColorTheme
                    )
                }
            }
        }
    }

    /**
     * Banners are full width and a fixed 48dp tall, converted to pixels for the current context.
     */
    private fun addCouponBanner() {
        val rewardBanner = com.zenvitec.booster.internal.feature.component.RewardBanner(
            requireContext()
        ).also {
            it.renderView(
                RewardBannerComponent(
                    type = this@MyRewardsFragment.resources.getString(R.string.bst_coupon),
                    description = this@MyRewardsFragment.resources.getString(R.string.bst_coupon_description),
                )
            )
            it.setOnClickListener { }
        }
        binding.myRewardsList.addView(
            rewardBanner,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                48.toPxInt(requireContext())
            )
        )
    }

    /**
     * The description depends on the count. For 3 it uses the more-than-zero string with "3" as
     * its argument, and for 0 or any negative value it uses the zero string.
     */
    private fun addGifticonBanner(gifticons: Int) {
        val rewardBanner = com.zenvitec.booster.internal.feature.component.RewardBanner(
            requireContext()
        ).also {
            it.renderView(
                RewardBannerComponent(
                    type = this@MyRewardsFragment.resources.getString(R.string.bst_gifticon_title),
                    description = if (gifticons > 0) this@MyRewardsFragment.resources.getString(
                        R.string.bst_gifticon_description_more_than_zero,
                        gifticons.toString()
                    ) else this@MyRewardsFragment.resources.getString(R.string.bst_gifticon_description_zero),
                )
            )
            it.setOnClickListener { view ->
                onGifticonBannerClick(view)
            }
        }
        binding.myRewardsList.addView(
            rewardBanner,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                48.toPxInt(requireContext())
            )
        )
    }

    /**
     * Logs the click with the item name "gifticon" and then opens the gifticon list, the same as
     * the gifticon button does.
     */
    private fun onGifticonBannerClick(view: View) {
        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
            UserEventValueKey.REWARD_TAB_ITEM_NAME to "gifticon"
        )
        )
        GifticonListActivity.startActivity(requireContext())
    }

    /**
     * Builds the ticket banner the same way as the gifticon banner: the count string is used when
     * tickets is above zero, and the zero string otherwise.
     */
    private fun addTicketBanner(tickets: Int) {
        val rewardBanner = com.zenvitec.booster.internal.feature.component.RewardBanner(
            requireContext()
        ).also {
            it.renderView(
                RewardBannerComponent(
                    type = this@MyRewardsFragment.resources.getString(R.string.bst_ticket),
                    description = if (tickets > 0) this@MyRewardsFragment.resources.getString(
                        R.string.bst_ticket_description_more_than_zero,
                        tickets.toString()
                    ) else this@MyRewardsFragment.resources.getString(R.string.bst_ticket_description_zero),
                )
            )
            it.setOnClickListener { }
        }
        binding.myRewardsList.addView(
            rewardBanner,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                48.toPxInt(requireContext())
            )
        )
    }

    /**
     * Width 0 with weight 1 splits the row equally among all buttons, so three buttons each get
     * about a third of the row, minus the gaps.
     */
    private fun addGifticonRewardButton(amountText: String, brandColorTheme: BrandColorTheme) {
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        }
        // Only buttons after the first get the 8dp left margin, so the row starts flush and the
        // buttons are spaced evenly between them.
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val componentView = com.zenvitec.booster.internal.feature.component.RewardButton(
            requireContext()
        ).also {
            // The weighted params go to renderView, and the addView call at the end of this method
            // passes none of its own.
            it.renderView(
                RewardButtonComponent(
                    text = this@MyRewardsFragment.resources.getString(R.string.bst_gifticon_title),
                    amount = amountText,
                    imageId = R.drawable.bst_ic_gifticon
                ),
                layoutParams,
                brandColorTheme,
                listener = object :
                    com.zenvitec.booster.internal.feature.component.ComponentView.ActionListener {
                    // Logs a gifticon click and opens the gifticon list, the same as
                    // onGifticonBannerClick.
                    override fun onAction(action: com.zenvitec.booster.internal.feature.component.ComponentView.Action) {
                        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
                        UserEventValueKey.REWARD_TAB_ITEM_NAME to "gifticon"
                        )
                        )
                        GifticonListActivity.startActivity(requireContext())
                    }
                })
        }
        binding.myRewardsList.addView(componentView)
    }

    /**
     * Uses the same equal-weight layout and first-child margin rule as the gifticon button, with
     * the ticket label and icon.
     */
    private fun addTicketRewardButton(amountText: String, brandColorTheme: BrandColorTheme) {
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        }
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val componentView = com.zenvitec.booster.internal.feature.component.RewardButton(
            requireContext()
        ).also {
            it.renderView(
                RewardButtonComponent(
                    text = this@MyRewardsFragment.resources.getString(R.string.bst_ticket),
                    amount = amountText,
                    imageId = R.drawable.bst_ic_ticket
                ),
                layoutParams,
                brandColorTheme,
                listener = object :
                    com.zenvitec.booster.internal.feature.component.ComponentView.ActionListener {
                    override fun onAction(action: com.zenvitec.booster.internal.feature.component.ComponentView.Action) {
                    }
                })
        }
        binding.myRewardsList.addView(componentView)
    }

    /**
     * Uses the same equal-weight layout and first-child margin rule as the other buttons, with the
     * coupon label and icon.
     */
    private fun addCouponRewardButton(amountText: String, brandColorTheme: BrandColorTheme) {
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        }
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val componentView = com.zenvitec.booster.internal.feature.component.RewardButton(
            requireContext()
        ).also {
            it.renderView(
                RewardButtonComponent(
                    text = this@MyRewardsFragment.resources.getString(R.string.bst_coupon),
                    amount = amountText,
                    imageId = R.drawable.bst_ic_coupon
                ),
                layoutParams,
                brandColorTheme,
                listener = object :
                    com.zenvitec.booster.internal.feature.component.ComponentView.ActionListener {
                    override fun onAction(action: com.zenvitec.booster.internal.feature.component.ComponentView.Action) {
                    }
                })
        }
        binding.myRewardsList.addView(componentView)
    }

    /**
     * Unlike the other banners, this one passes no type title, only a description and a badge
     * image.
     */
    private fun addNaverPayPointBanner() {
        val rewardBanner = com.zenvitec.booster.internal.feature.component.RewardBanner(
            requireContext()
        ).also {
            it.renderView(
                RewardBannerComponent(
                    description = this@MyRewardsFragment.resources.getString(R.string.bst_naverpay_point_description),
                    imageId = R.drawable.bst_ic_naverpay_point_badge
                )
            )
            // Tapping the banner goes through onPointBannerClick, which logs the click and opens
            // the exchange screen.
            it.setOnClickListener { view ->
                onPointBannerClick(view)
            }
        }
        binding.myRewardsList.addView(
            rewardBanner,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                48.toPxInt(requireContext())
            )
        )
    }

    /**
     * There is no count to show for point exchange, so the button's amount is an empty string.
     */
    private fun addExternalPointRewardButton(brandColorTheme: BrandColorTheme) {
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        }
        if (binding.myRewardsList.childCount > 0) {
            layoutParams.leftMargin = 8.toPxInt(requireContext())
        }
        val componentView = com.zenvitec.booster.internal.feature.component.RewardButton(
            requireContext()
        ).also {
            it.renderView(
                RewardButtonComponent(
                    text = this@MyRewardsFragment.resources.getString(R.string.bst_point_exchange),
                    amount = "",
                    imageId = R.drawable.bst_ic_naverpay
                ),
                layoutParams,
                brandColorTheme,
                listener = object :
                    com.zenvitec.booster.internal.feature.component.ComponentView.ActionListener {
                    // Logs the click with its item name and then opens the point exchange screen.
                    override fun onAction(action: com.zenvitec.booster.internal.feature.component.ComponentView.Action) {
                        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
                        UserEventValueKey.REWARD_TAB_ITEM_NAME to "naverpay"
                        )
                        )
                        ExternalPointExchangeActivity.startActivity(requireContext())
                    }
                })
        }
        binding.myRewardsList.addView(componentView)
    }

    /**
     * Gives the banner the same event and navigation as the point exchange button, so both entry
     * points are tracked alike.
     */
    private fun onPointBannerClick(view: View) {
        UserEventTracker.track(UserEventType.REWARD_TAB_ITEM_CLICK, mapOf(
        UserEventValueKey.REWARD_TAB_ITEM_NAME to "naverpay"
        )
        )
        ExternalPointExchangeActivity.startActivity(requireContext())
    }

    companion object {
        const val TAG = "MyRewardsFragment"

        /**
         * Creates an instance of [MyRewardsFragment].
         *
         * @return an instance of [MyRewardsFragment]
         */
        @JvmStatic
        fun newInstance(): MyRewardsFragment {
            // Takes no arguments; everything shown comes from the view model once the login check
            // succeeds.
            return MyRewardsFragment()
        }
    }
}
