/*
 * Binds the more-point card, a CardView root holding a description TextView and a Lottie animation
 * view for the icon. Both inflate overloads go through bind, which looks up both children by id.
 * bind throws naming the first one missing, and otherwise returns a binding whose fields are all
 * non-null.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubMorePointViewBinding {
    @NonNull
    public final TextView morePointDescription;

    @NonNull
    public final LottieAnimationView morePointIcon;

    @NonNull
    private final CardView root;

    private ZenvitecFeedFragmentBenefitHubMorePointViewBinding(@NonNull CardView root,
            @NonNull TextView morePointDescription, @NonNull LottieAnimationView morePointIcon) {
        this.root = root;
        this.morePointDescription = morePointDescription;
        this.morePointIcon = morePointIcon;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubMorePointViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Used when no parent is known; the root is left detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubMorePointViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so the result is
        // always the card root; a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_more_point_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubMorePointViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.morePointDescription;
            TextView morePointDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (morePointDescription != null) {
                id = R.id.morePointIcon;
                // The icon must be a LottieAnimationView in the layout, or this cast throws. A
                // null result falls through to the exception naming morePointIcon.
                LottieAnimationView morePointIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (morePointIcon != null) {
                    return new ZenvitecFeedFragmentBenefitHubMorePointViewBinding((CardView) rootView, morePointDescription, morePointIcon);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
