/*
 * Binds the pop-enable dialog: a ConstraintLayout root containing a card, a title and a
 * description TextView, an OK button of the shrink layout type, and an included close button with
 * its own nested binding. bind looks up the five children in a fixed order and builds the close
 * button binding as soon as that view is found. It throws naming the first missing id. Callers
 * reach the close button's view through popEnableDialogCloseButton.getRoot(), because this field
 * holds a binding rather than a view.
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
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding {
    @NonNull
    public final CardView cardView;

    /**
     * This field is a nested binding for the included close button, not a view itself.
     */
    @NonNull
    public final ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding popEnableDialogCloseButton;

    @NonNull
    public final TextView popEnableDialogDescription;

    @NonNull
    public final ZenvitecShrinkLayout popEnableDialogOKButton;

    @NonNull
    public final TextView popEnableDialogTitle;

    @NonNull
    private final ConstraintLayout root;

    private ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding(@NonNull ConstraintLayout root,
            @NonNull CardView cardView,
            @NonNull ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding popEnableDialogCloseButton,
            @NonNull TextView popEnableDialogDescription,
            @NonNull ZenvitecShrinkLayout popEnableDialogOKButton,
            @NonNull TextView popEnableDialogTitle) {
        this.root = root;
        this.cardView = cardView;
        this.popEnableDialogCloseButton = popEnableDialogCloseButton;
        this.popEnableDialogDescription = popEnableDialogDescription;
        this.popEnableDialogOKButton = popEnableDialogOKButton;
        this.popEnableDialogTitle = popEnableDialogTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to the parent only when asked, so the returned
        // dialog root is the new view. A true flag with a null parent throws in addView.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_pop_enable_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.popEnableDialogCloseButton;
                // The included view is fetched as a plain View because the close button binding
                // checks its type: that binding's bind casts it to LinearLayout.
                View popEnableDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
                if (popEnableDialogCloseButton != null) {
                    // This binding is built before the remaining lookups, so a close button root
                    // that is not a LinearLayout throws ClassCastException even when later views
                    // are also missing.
                    ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding binding_popEnableDialogCloseButton = ZenvitecFeedFragmentBenefitHubModalCloseButtonBinding.bind(popEnableDialogCloseButton);
                    id = R.id.popEnableDialogDescription;
                    TextView popEnableDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (popEnableDialogDescription != null) {
                        id = R.id.popEnableDialogOKButton;
                        // The OK button must be declared as ZenvitecShrinkLayout in the layout, or
                        // the cast fails.
                        ZenvitecShrinkLayout popEnableDialogOKButton = (ZenvitecShrinkLayout) ViewBindings.findChildViewById(rootView, id);
                        if (popEnableDialogOKButton != null) {
                            id = R.id.popEnableDialogTitle;
                            TextView popEnableDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (popEnableDialogTitle != null) {
                                // The root cast requires the dialog layout's top element to be a
                                // ConstraintLayout.
                                return new ZenvitecFeedFragmentBenefitHubPopEnableDialogBinding((ConstraintLayout) rootView, cardView, binding_popEnableDialogCloseButton, popEnableDialogDescription, popEnableDialogOKButton, popEnableDialogTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, with the card, close button and description present but no OK button, id
        // holds popEnableDialogOKButton and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
