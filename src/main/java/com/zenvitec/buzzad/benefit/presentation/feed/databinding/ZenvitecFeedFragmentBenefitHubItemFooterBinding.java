/*
 * Binds the privacy footer item, a LinearLayout root holding a privacy policy link and a note,
 * both TextViews. inflate builds the view from the footer layout and passes it to bind. bind finds
 * both children by id and throws if either is absent, so a returned binding always has both
 * references set.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubItemFooterBinding {
    @NonNull
    public final TextView privacyPolicyLink;

    @NonNull
    public final TextView privacyPolicyNote;

    @NonNull
    private final LinearLayout root;

    private ZenvitecFeedFragmentBenefitHubItemFooterBinding(@NonNull LinearLayout root,
            @NonNull TextView privacyPolicyLink, @NonNull TextView privacyPolicyNote) {
        this.root = root;
        this.privacyPolicyLink = privacyPolicyLink;
        this.privacyPolicyNote = privacyPolicyNote;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemFooterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemFooterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the call returns the footer root rather than the
        // parent; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemFooterBinding bind(@NonNull View rootView) {
        // The link is checked first. If it is missing, id still names the link when the throw
        // runs; if only the note is missing, the message names privacyPolicyNote instead.
        int id;
        missingId: {
            id = R.id.privacyPolicyLink;
            TextView privacyPolicyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLink != null) {
                id = R.id.privacyPolicyNote;
                TextView privacyPolicyNote = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (privacyPolicyNote != null) {
                    // Casting the root requires the layout's top element to be a LinearLayout,
                    // otherwise ClassCastException is thrown.
                    return new ZenvitecFeedFragmentBenefitHubItemFooterBinding((LinearLayout) rootView, privacyPolicyLink, privacyPolicyNote);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
