/*
 * Adapts Pop to the feed's opt-in command: execute turns Pop on, and isEnabled reports whether it
 * is on already. Both look up the Pop config again on each call, so a config change takes effect
 * without rebuilding the command.
 */
package com.zenvitec.buzzad.benefit.interactor

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand

/**
 * The user's opt-in to Pop: turns the Pop module on for the app's Pop unit (the config's, else one
 * on the default feed), which then shows itself. Made only when the module is in the app; it is
 * offered while Pop is not yet on. The hub's opt-in handler passes its feed unit id as the url, so
 * nothing is opened from it.
 */
internal class OptInAndShowPopCommand(
    private val config: BuzzAdBenefitConfig,
    private val context: Context,
) : OptInAndShowCommand {
    /**
     * A Pop unit config wins. Otherwise one is derived from the feed config, but only when that is
     * a FeedConfig. If neither exists the result is null, so execute does nothing and isEnabled
     * returns false.
     */
    private val popConfig: PopConfig?
        get() = config.getUnitConfig(PopConfig::class.java)
            ?: (config.feedConfig as? FeedConfig)?.let { PopConfig.defaultPopConfig(it) }

    override fun execute(context: Context, url: String) {
        // Uses the constructor's context rather than the argument, and ignores url.
        popConfig?.let { BuzzAdPop.enable(this.context, it) }
    }

    /** Whether Pop is on for the unit already (then it is offered no more). */
    override fun isEnabled(): Boolean = popConfig?.let { BuzzAdPop.isEnabled(context, it.unitId) } ?: false
}
