/*
 * Gives typed access to the default header layout: its root LinearLayout, the inquiry button and
 * the total points text. bind casts the root and looks up the two children in order, and the
 * inflate overloads create the layout and pass it to bind.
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

public final class ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding {
    /**
     * Holds the root view itself; bind passes the same LinearLayout for this field and for
     * rootLayout.
     */
    public final LinearLayout headerLayout;
    public final ImageView inquiryButton;
    private final LinearLayout rootLayout;
    public final TextView totalPointsTextView;

    private ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding(LinearLayout headerLayout2, LinearLayout headerLayout3, ImageView inquiryButton2, TextView totalPointsTextView2) {
        this.rootLayout = headerLayout2;
        this.headerLayout = headerLayout3;
        this.inquiryButton = inquiryButton2;
        this.totalPointsTextView = totalPointsTextView2;
    }


    public static ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding bind(View view) {
        View viewId;
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view error.
        LinearLayout headerLayout = (LinearLayout) view;
        ImageView inquiryButton;
        TextView totalPointsTextView;
        int id;
        viewId = ViewBindings.findChildViewById(view, id = R.id.inquiryButton);
        if (viewId != null) {
            inquiryButton = (ImageView) viewId;
            viewId = ViewBindings.findChildViewById(view, id = R.id.totalPointsTextView);
            if (viewId != null) {
                totalPointsTextView = (TextView) viewId;
                return new ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding(headerLayout, headerLayout, inquiryButton, totalPointsTextView);
            }
        }

        // id holds whichever of the two ids was looked up last, which is the one that came back
        // null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Passing parent with attachToRoot false lets the inflater size the root from the parent's
     * layout params without attaching it; z decides whether it is added.
     */
    public static ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_default_header, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootLayout;
    }
}
