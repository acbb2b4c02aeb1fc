/*
 * Wraps the modal close button layout, whose LinearLayout root is its only reference. The
 * pop-enable dialog binding calls bind on its included close button view to build one.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding {
    @NonNull
    private final LinearLayout root;

    private ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to the parent only on request, so the returned
        // binding's root is always the new view.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_modal_close_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done. The only requirement is that rootView is a LinearLayout,
        // otherwise the cast throws ClassCastException.
        return new ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding((LinearLayout) rootView);
    }
}
