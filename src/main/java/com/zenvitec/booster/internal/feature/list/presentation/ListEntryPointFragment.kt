/*
 * Shows the home list of campaign entry points and records what the user sees and taps. Without a
 * user component, onCreateView shows a login message. Otherwise it injects its fields, attaches
 * the adapter, renders each ViewModel state and starts a fetch. The adapter calls onBindItem and
 * onClickItem, which turn an item's three strings into a key lookup so ActivityNavigator can pick
 * a target; track() then logs that target.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentCampaignListBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

/**
 * The home screen's list of campaigns; a tap opens the entry's campaign, deep link or destination.
 */
class ListEntryPointFragment : Fragment(), ListEntryPointAdapter.OnClickItemListener,
    ListEntryPointAdapter.OnBindItemListener {
    @Inject
    internal lateinit var viewModelFactory: ListEntryPointViewModelFactory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * Non-null only between onCreateView and onDestroyView, so the view tree is not kept after the
     * view is gone.
     */
    private var binding: BstFragmentCampaignListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BstFragmentCampaignListBinding.inflate(inflater, container, false)
        this.binding = binding
        val userComponent = BuzzBooster.userComponent
        // With nothing to inject, the method returns here, before any lateinit field is read.
        if (userComponent == null) {
            binding.progressBar.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.setMessage(R.string.bst_login_needed)
            return binding.root
        }
        // Must run before the adapter and the ViewModel are built, because both read the injected
        // lateinit fields.
        userComponent.inject(this)
        val adapter = ListEntryPointAdapter(imageLoader, this, this)
        binding.campaignRecyclerView.adapter = adapter
        val viewModel = ViewModelProvider(this, viewModelFactory)[ListEntryPointViewModel::class.java]
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (state.error) View.VISIBLE else View.GONE
            if (state.error) binding.errorView.setMessage(R.string.bst_retry_suggestion_message)
            // An error state carries an empty list, so the adapter is cleared while the error
            // shows.
            adapter.submitList(state.entryPoints)
        }
        viewModel.fetch()
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onClickItem(campaignId: String, deeplink: String, destination: String) {
        val navigator = ActivityNavigator(requireContext())
        val mapper = mapper(campaignId, deeplink, destination)
        navigator.navigate(requireActivity(), mapper)
        // The tracked target comes from the same mapper used to navigate. It may be null, in which
        // case track() leaves TARGET out of the values.
        track(UserEventType.CAMPAIGN_ENTRY_CLICK, navigator.getTarget(mapper))
    }

    override fun onBindItem(campaignId: String, deeplink: String, destination: String) {
        track(UserEventType.CAMPAIGN_ENTRY_SHOW, ActivityNavigator(requireContext()).getTarget(mapper(campaignId, deeplink, destination)))
    }

    /**
     * For example, with campaignId "c1", an empty deeplink and destination "d", the lookup returns
     * "c1" for CAMPAIGN_ID_KEY and "d" for DESTINATION_KEY. It returns null for DEEPLINK_KEY,
     * because empty strings become null, and null for any other key.
     */
    private fun mapper(campaignId: String, deeplink: String, destination: String): (String) -> String? = { key ->
        when (key) {
            ActivityNavigator.CAMPAIGN_ID_KEY -> campaignId
            ActivityNavigator.DEEPLINK_KEY -> deeplink
            ActivityNavigator.DESTINATION_KEY -> destination
            else -> null
        }?.takeUnless { it.isEmpty() }
    }

    private fun track(type: UserEventType, target: String?) {
        val values = mutableMapOf<UserEventValueKey, Any>(UserEventValueKey.CAMPAIGN_ENTRY_POINT_NAME to "home")
        target?.let { values[UserEventValueKey.TARGET] = it }
        UserEventTracker.track(type, values)
    }
}
