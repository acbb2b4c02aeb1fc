/*
 * Binds a filter item layout whose root is a single TextView with no children to look up, so bind
 * only checks the view for null and casts it; the inflate overloads create the layout and hand it
 * to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import java.util.Objects;

public final class ZenvitecFeedFragmentBenefitHubFilterItemBinding {
    private final TextView rootView;

    private ZenvitecFeedFragmentBenefitHubFilterItemBinding(TextView rootView2) {
        this.rootView = rootView2;
    }


    public static ZenvitecFeedFragmentBenefitHubFilterItemBinding bind(View rootView2) {
        // A null view fails here with the message rootView; any non-TextView root then fails with
        // ClassCastException on the cast below.
        Objects.requireNonNull(rootView2, "rootView");
        return new ZenvitecFeedFragmentBenefitHubFilterItemBinding((TextView) rootView2);
    }

    public static ZenvitecFeedFragmentBenefitHubFilterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ZenvitecFeedFragmentBenefitHubFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_filter_item, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public TextView getRootView() {
        return this.rootView;
    }
}
