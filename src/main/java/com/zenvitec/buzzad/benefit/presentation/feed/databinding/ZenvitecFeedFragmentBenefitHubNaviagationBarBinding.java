/*
 * Binds the navigation bar header, a ConstraintLayout root with a back button image and a title
 * text. bind looks up the back button and title by id and reuses the root itself as the layout
 * field, so layout and getRoot return the same object. inflate builds the view from the navigation
 * bar layout and passes it to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubNaviagationBarBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout root;

    private ZenvitecFeedFragmentBenefitHubNaviagationBarBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backButton, @NonNull ConstraintLayout layout,
            @NonNull TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.layout = layout;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubNaviagationBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubNaviagationBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the root is returned. When attachToParent is true it is
        // added to the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_naviagation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubNaviagationBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                // layout is the root cast to ConstraintLayout rather than a view found by id, so
                // it can never be the view named in the missing-view message.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new ZenvitecFeedFragmentBenefitHubNaviagationBarBinding((ConstraintLayout) rootView, backButton, layout, title);
                }
            }
            break missingId;
        }
        // Reached when the back button or title is missing, and id names whichever was looked up
        // last. For example, it names title when the back button was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
