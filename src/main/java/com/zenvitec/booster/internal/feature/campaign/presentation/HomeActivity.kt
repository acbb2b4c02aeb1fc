/*
 * Builds the home screen from three fragments in fixed containers: a points summary, the user's
 * rewards and a campaign list entry point. Each add method looks its fragment up by a fixed tag
 * and creates one only when none is found, so a fragment the manager restored after recreation is
 * reused. The refresh listener finds the points and rewards fragments by those same tag strings,
 * so the strings must stay in step. Opening the screen records a page-visit event, and tapping the
 * points area opens redemption history and records a click event.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityHomeBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

class HomeActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityHomeBinding

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag = BuzzBoosterActivityTag.HOME

    companion object {
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }

    private fun addCampaignListFragment() {
        val campaignListFragmentTag = "CampaignListFragment"
        // The list fragment is used as a plain Fragment, so unlike the other two it needs no cast.
        val campaignListFragment = supportFragmentManager.findFragmentByTag(campaignListFragmentTag)
            ?: ListEntryPointFragment()

        // replace removes any other fragment in the container before adding this one under its
        // tag, so the container holds one tagged list fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.campaignContainerView, campaignListFragment, campaignListFragmentTag)
            .commit()

    }

    private fun setupToolbar() {
        binding.campaignToolbar.setTitle(R.string.bst_campaign_title)
        binding.campaignToolbar.setIconOnClickListener { finish() }
    }

    private fun addMyRewardsFragment() {
        val myRewardsFragmentTag = "MyRewardsFragment"
        // If a different fragment type were registered under this tag, this cast would throw
        // ClassCastException.
        val myRewardsFragment = (supportFragmentManager.findFragmentByTag(myRewardsFragmentTag)
            ?: MyRewardsFragment.newInstance()) as MyRewardsFragment

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.myRewardsContainerView, myRewardsFragment, myRewardsFragmentTag)
            .commit()
    }

    private fun addPointFragment() {
        val pointFragmentTag = "PointFragment"
        val pointFragment = (supportFragmentManager.findFragmentByTag(pointFragmentTag)
            ?: PointFragment.newInstance(true)) as PointFragment

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.pointContainerView, pointFragment, pointFragmentTag)
            .commit()

        // The click listener is set on the container view, not on the fragment, so the whole
        // points area opens the history screen.
        binding.pointContainerView.setOnClickListener {
            PointRedemptionHistoryActivity.startActivity(this)
            UserEventTracker.track(UserEventType.POINT_VIEW_CLICK)
        }
    }

    private fun trackPageVisit() {
        UserEventTracker.track(
            UserEventType.PAGE_VISIT,
            mapOf(UserEventValueKey.PAGE_NAME to "home")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // commit is asynchronous, so these fragments may not be attached yet when onCreate
        // returns; a refresh looks them up by tag later, when they are in place.
        addPointFragment()
        addMyRewardsFragment()
        addCampaignListFragment()
        setupToolbar()
        setupSwipeRefresh()
        trackPageVisit()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A missing fragment or one of another type is skipped, so a refresh never fails on
            // lookup.
            supportFragmentManager.findFragmentByTag("PointFragment")?.let {
                if (it is PointFragment) {
                    it.loadViewState()
                }
            }
            supportFragmentManager.findFragmentByTag("MyRewardsFragment")?.let {
                if (it is MyRewardsFragment) {
                    it.loadViewState()
                }
            }
            // The spinner is cleared at once, without waiting for the reloads started above to
            // finish.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
