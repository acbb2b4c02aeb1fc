/*
 * Wraps a year item layout made of a single TextView root, so getRoot returns that text view and
 * the binding has no child fields. inflate creates the view and passes it to bind, which only
 * wraps it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding {
    @NonNull
    private final TextView root;

    private ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the TextView itself is returned; with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_profile_banner_year_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding bind(
            @NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed, but rootView must be a TextView, or the cast throws
        // ClassCastException.
        return new ZenvitecFeedFragmentBenefitHubProfileBannerYearItemBinding((TextView) rootView);
    }
}
