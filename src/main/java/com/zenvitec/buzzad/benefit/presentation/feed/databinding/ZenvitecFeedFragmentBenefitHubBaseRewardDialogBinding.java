/*
 * Binds the views of a reward dialog layout into one object with typed fields. inflate builds the
 * layout from its resource and hands the root to bind. bind looks up four child views by id in a
 * fixed order. It returns a binding that holds all four, or throws an exception that names the
 * first id it could not find. The root is reachable three ways, through getRoot, getRootLayout and
 * the public rootView field, and all three give the same ConstraintLayout.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CardView baseRewardDialogCardView;

    @NonNull
    public final ConstraintLayout baseRewardDialogIconLayout;

    @NonNull
    public final TextView baseRewardDialogIconText;

    @NonNull
    public final TextView baseRewardDialogTitle;

    /**
     * Holds the same object as rootLayout, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to get an instance, and it passes each reference only after
     * checking that it is non-null.
     */
    private ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView baseRewardDialogCardView,
            @NonNull ConstraintLayout baseRewardDialogIconLayout,
            @NonNull TextView baseRewardDialogIconText,
            @NonNull TextView baseRewardDialogTitle,
            @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        this.baseRewardDialogCardView = baseRewardDialogCardView;
        this.baseRewardDialogIconLayout = baseRewardDialogIconLayout;
        this.baseRewardDialogIconText = baseRewardDialogIconText;
        this.baseRewardDialogTitle = baseRewardDialogTitle;
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must put getRoot() into a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. A non-null parent is passed only so that layout
        // params matching that parent are generated for the root, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_base_reward_dialog, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, while id still
        // holds the id being looked up, so the error below names the first missing view. Example:
        // if the card and icon layout are found but the icon text is not, id is
        // R.id.baseRewardDialogIconText when the throw runs.
        missingId:
        {
            id = R.id.baseRewardDialogCardView;
            CardView baseRewardDialogCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (baseRewardDialogCardView == null) {
                break missingId;
            }

            id = R.id.baseRewardDialogIconLayout;
            ConstraintLayout baseRewardDialogIconLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (baseRewardDialogIconLayout == null) {
                break missingId;
            }

            id = R.id.baseRewardDialogIconText;
            TextView baseRewardDialogIconText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (baseRewardDialogIconText == null) {
                break missingId;
            }

            id = R.id.baseRewardDialogTitle;
            TextView baseRewardDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (baseRewardDialogTitle == null) {
                break missingId;
            }

            // The inflated root must be a ConstraintLayout; any other type throws
            // ClassCastException here rather than the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding(rootLayout, baseRewardDialogCardView,
                    baseRewardDialogIconLayout, baseRewardDialogIconText, baseRewardDialogTitle, rootLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
