/*
 * Shows point redemption history below the current point balance. On create it inflates the
 * layout, sets up the toolbar and places a PointFragment, with its history shortcut off, and a
 * PointRedemptionHistoryFragment in their containers. It then wires swipe-to-refresh so both
 * fragments, found by tag, reload their state.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityPointRedemptionHistoryBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

class PointRedemptionHistoryActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityPointRedemptionHistoryBinding
    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag =
        BuzzBoosterActivityTag.POINT_REDEMPTION_HISTORY

    /**
     * Looks up the fragments by the tags used when they were added, and the safe casts skip any
     * that are missing. The spinner is turned off right after the reloads are requested, not when
     * loading finishes.
     */
    private fun refreshData(pointRedemptionHistoryActivity: PointRedemptionHistoryActivity) {
        (pointRedemptionHistoryActivity.supportFragmentManager.findFragmentByTag(PointFragment.TAG) as? PointFragment)?.loadViewState()
        (pointRedemptionHistoryActivity.supportFragmentManager.findFragmentByTag("PointRedemptionHistoryFragment") as? PointRedemptionHistoryFragment)?.loadViewState()
        pointRedemptionHistoryActivity.binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun addPointFragment() {
        // Reuses a fragment the manager already holds under this tag, as after recreation, and
        // creates one only otherwise. The history shortcut is off because this screen is already
        // the history.
        val pointFragment = supportFragmentManager.findFragmentByTag(PointFragment.TAG) as PointFragment?
            ?: PointFragment.newInstance(enableGoToHistoryView = false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.pointContainerView, pointFragment, PointFragment.TAG)
            .commit()
    }

    private fun addHistoryFragment() {
        // Uses the same reuse-or-create pattern as the point fragment. This literal tag must match
        // the one refreshData searches for.
        val historyFragment = supportFragmentManager.findFragmentByTag("PointRedemptionHistoryFragment") as PointRedemptionHistoryFragment?
            ?: PointRedemptionHistoryFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.pointHistoryContainerView, historyFragment, "PointRedemptionHistoryFragment")
            .commit()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.bst_point_redemption_history_title)
        // The toolbar icon closes the screen.
        binding.toolbar.setIconOnClickListener { finish() }
    }

    private fun setupViews() {
        setupToolbar()
        addPointFragment()
        addHistoryFragment()
        setupRefreshListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityPointRedemptionHistoryBinding.inflate(layoutInflater)
        // Content has to be set before setupViews, which places fragments into containers in this
        // layout.
        setContentView(binding.root)
        setupViews()
    }

    private fun setupRefreshListener() {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData(this) }
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, PointRedemptionHistoryActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) = context.startActivity(makeStartActivityIntent(context))
    }
}
