/*
 * View binding for the ad-id-changed dialog layout, with typed references to its close button,
 * confirm button, message, title and an inner layout whose id is rootView. bind looks up those
 * five children by id in order, and the first one missing raises a NullPointerException naming it;
 * otherwise the binding wraps them with the root.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding {

    /**
     * The inflated layout's root; distinct from the public rootView field, which is a child found
     * by id.
     */
    private final ConstraintLayout rootLayout;

    public final ImageView closeButton;

    public final ZenvitecShrinkLayout confirmButton;

    public final TextView message;

    /**
     * Found by looking up R.id.rootView rather than taken from the root, unlike rootLayout.
     */
    public final ConstraintLayout rootView;

    public final TextView title;


    private ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding(ConstraintLayout rootLayout,
            final ImageView closeButton, final ZenvitecShrinkLayout confirmButton,
            final TextView message, final ConstraintLayout rootView, final TextView title) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.message = message;
        this.rootView = rootView;
        this.title = title;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }


    public static ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; with attachToParent
        // true, parent must be non-null for the addView call.
        final View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_ad_id_changed_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding bind(
            View rootView) {

        int id;
        missingId:
        {
            id = R.id.closeButton;
            final ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            final ZenvitecShrinkLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.message;
            final TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView_ because the parameter already uses the name rootView; the parameter
            // stays the root passed to bind.
            final ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The first argument is the bind parameter cast to ConstraintLayout; the fifth is the
            // child found above.
            return new ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding((ConstraintLayout) rootView, closeButton,
                    confirmButton, message, rootView_, title);
        }
        // After any break, id is the id of the first missing view, for example R.id.message if
        // closeButton and confirmButton were found but message was not.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
