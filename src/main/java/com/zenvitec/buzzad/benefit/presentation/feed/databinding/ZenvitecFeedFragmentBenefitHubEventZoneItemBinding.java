/*
 * Binds one event zone item: a LinearLayout row with an icon, a description text and an arrow
 * image. bind looks up the three children, stopping at the first missing one, and passes the root
 * view twice so eventButtonLayout and rootLayout refer to the same LinearLayout; the inflate
 * overloads build the row and delegate to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubEventZoneItemBinding {
    public final ImageView eventButtonArrow;
    public final TextView eventButtonDescription;
    public final ImageView eventButtonIcon;
    /**
     * Not a child lookup: bind fills it with the root view, so it is the same object getRootView
     * returns.
     */
    public final LinearLayout eventButtonLayout;
    private final LinearLayout rootLayout;

    private ZenvitecFeedFragmentBenefitHubEventZoneItemBinding(LinearLayout eventButtonLayout2, ImageView eventButtonArrow2, TextView eventButtonDescription2, ImageView eventButtonIcon2, LinearLayout eventButtonLayout3) {
        this.rootLayout = eventButtonLayout2;
        this.eventButtonArrow = eventButtonArrow2;
        this.eventButtonDescription = eventButtonDescription2;
        this.eventButtonIcon = eventButtonIcon2;
        this.eventButtonLayout = eventButtonLayout3;
    }


    public static ZenvitecFeedFragmentBenefitHubEventZoneItemBinding bind(View view) {
        View viewId;
        ImageView eventButtonArrow;
        TextView eventButtonDescription;
        ImageView eventButtonIcon;
        int id;

        // Checks run arrow, description, icon; the first null result ends the chain and its id
        // goes into the exception message.
        viewId = ViewBindings.findChildViewById(view, id = R.id.eventButtonArrow);
        if (viewId != null) {
            eventButtonArrow = (ImageView) viewId;
            viewId = ViewBindings.findChildViewById(view, id = R.id.eventButtonDescription);
            if (viewId != null) {
                eventButtonDescription = (TextView) viewId;
                viewId = ViewBindings.findChildViewById(view, id = R.id.eventButtonIcon);
                if (viewId != null) {
                    eventButtonIcon = (ImageView) viewId;
                    // The root cast happens only here, after all three children were found, so a
                    // non-LinearLayout root with every child present throws ClassCastException.
                    return new ZenvitecFeedFragmentBenefitHubEventZoneItemBinding((LinearLayout) view, eventButtonArrow, eventButtonDescription, eventButtonIcon, (LinearLayout) view);
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ZenvitecFeedFragmentBenefitHubEventZoneItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * attachToRoot is always false in the inflater call; the z flag alone controls whether parent
     * receives the new view.
     */
    public static ZenvitecFeedFragmentBenefitHubEventZoneItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_event_zone_item, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootLayout;
    }
}
