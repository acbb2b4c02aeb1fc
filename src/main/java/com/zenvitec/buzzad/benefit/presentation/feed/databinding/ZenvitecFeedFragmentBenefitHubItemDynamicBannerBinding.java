/*
 * Holds the root of the dynamic banner item, a FrameLayout that also serves as the banner
 * container, so callers can add banner content to it directly. inflate creates the view from the
 * dynamic banner layout and passes it to bind, which does no child lookup.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding {
    @NonNull
    public final FrameLayout feedDynamicBannerContainer;

    @NonNull
    private final FrameLayout root;

    private ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout feedDynamicBannerContainer) {
        this.root = root;
        this.feedDynamicBannerContainer = feedDynamicBannerContainer;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the new root, not the parent, is returned.
        // attachToParent then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_dynamic_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root view itself, so feedDynamicBannerContainer and getRoot return
        // the same object.
        FrameLayout feedDynamicBannerContainer = (FrameLayout) rootView;

        return new ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding((FrameLayout) rootView, feedDynamicBannerContainer);
    }
}
