/*
 * Binds the fullscreen error layout, a root ConstraintLayout that nests the error view and a
 * privacy policy footer, each exposed through its own binding. bind finds each nested root by id
 * and calls that binding's bind on it, so a failure inside either nested layout propagates from
 * here; the inflate overloads create the layout and pass it to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding {
    public final ZenvitecFeedFragmentBenefitHubErrorViewBinding errorView;
    /**
     * Same object as rootLayout; bind stores the root ConstraintLayout in both.
     */
    public final ConstraintLayout layout;
    public final ZenvitecFeedFragmentBenefitHubItemFooterBinding privacyPolicyFooter;
    private final ConstraintLayout rootLayout;

    private ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding(ConstraintLayout layout2, ZenvitecFeedFragmentBenefitHubErrorViewBinding errorView2, ConstraintLayout layout3, ZenvitecFeedFragmentBenefitHubItemFooterBinding privacyPolicyFooter2) {
        this.rootLayout = layout2;
        this.errorView = errorView2;
        this.layout = layout3;
        this.privacyPolicyFooter = privacyPolicyFooter2;
    }


    public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding bind(View view) {
        View viewId;
        ZenvitecFeedFragmentBenefitHubErrorViewBinding errorView;
        ConstraintLayout layout2;
        ZenvitecFeedFragmentBenefitHubItemFooterBinding privacyPolicyFooter;
        int id;
        viewId = ViewBindings.findChildViewById(view, id = R.id.errorView);
        if (viewId != null) {
            // The nested bind checks the error view's own six children and throws for any missing
            // one before privacyPolicyFooter is looked up.
            errorView = ZenvitecFeedFragmentBenefitHubErrorViewBinding.bind(viewId);
            layout2 = (ConstraintLayout) view;
            viewId = ViewBindings.findChildViewById(view, id = R.id.privacyPolicyFooter);
            if (viewId != null) {
                privacyPolicyFooter = ZenvitecFeedFragmentBenefitHubItemFooterBinding.bind(viewId);
                return new ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding(layout2, errorView, layout2, privacyPolicyFooter);
            }
        }

        // Only errorView or privacyPolicyFooter can be named here; missing ids inside the nested
        // layouts are reported by the nested bind calls.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Inflation uses attachToRoot false; a true z then adds the view to parent before binding.
     */
    public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_fullscreen_error_view, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootView() {
        return this.rootLayout;
    }
}
