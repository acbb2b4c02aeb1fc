/*
 * Wraps the inflated daily reward interstitial layout so callers reach its ad card, banner and
 * close button as typed fields instead of repeated lookups. Either inflate overload creates the
 * view tree and hands it to bind. bind finds each required child by id, wraps the ad card and
 * close button in their own bindings, and builds the holder; getRoot and getRootView then return
 * the same root ConstraintLayout.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzbanner.BuzzBannerView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding {
    private final ConstraintLayout rootLayout;
    public final ZenvitecFeedFragmentBenefitHubItemAdBinding adLayout;
    /**
     * Same object as the root layout: bind casts the root view itself into this field rather than
     * looking up a child.
     */
    public final ConstraintLayout background;
    public final BuzzBannerView buzzBannerView;
    public final ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding closeButton;

    private ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding(ConstraintLayout rootLayout, ZenvitecFeedFragmentBenefitHubItemAdBinding adLayout, ConstraintLayout background, BuzzBannerView buzzBannerView, ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding closeButton) {
        this.rootLayout = rootLayout;
        this.adLayout = adLayout;
        this.background = background;
        this.buzzBannerView = buzzBannerView;
        this.closeButton = closeButton;
    }


    public static ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding bind(View view) {
        View viewId;
        ZenvitecFeedFragmentBenefitHubItemAdBinding adLayout;
        ConstraintLayout background;
        BuzzBannerView buzzBannerView;
        ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding closeButton;
        int id;

        // The id variable is overwritten before each lookup, so on failure it still holds the id
        // that was not found and the error message names that view.
        viewId = ViewBindings.findChildViewById(view, id = R.id.adLayout);
        if (viewId != null) {
            // The nested bind does its own lookups and may throw for an id inside the ad card
            // before the checks below run.
            adLayout = ZenvitecFeedFragmentBenefitHubItemAdBinding.bind(viewId);
            background = (ConstraintLayout) view;
            viewId = ViewBindings.findChildViewById(view, id = R.id.buzzBannerView);
            if (viewId != null) {
                buzzBannerView = (BuzzBannerView) viewId;
                viewId = ViewBindings.findChildViewById(view, id = R.id.closeButton);
                if (viewId != null) {
                    closeButton = ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding.bind(viewId);
                    return new ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding((ConstraintLayout) view, adLayout, background, buzzBannerView, closeButton);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        // Reached when any lookup returns null; the chain stops at the first missing view, so
        // later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params; when z is true
     * the view is added to parent afterwards, and bind runs either way.
     */
    public static ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_daily_reward_interstitial, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootView() {
        return this.rootLayout;
    }
}
