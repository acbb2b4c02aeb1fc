/*
 * Binds the profile banner, a LinearLayout root holding a close button image, a description text
 * and an icon image. inflate creates the view from the profile banner layout and hands it to bind.
 * bind finds each child by id in that order and either returns a binding with every field set or
 * throws naming the first missing child.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubProfileBannerBinding {
    @NonNull
    public final ImageView profileBannerCloseButton;

    @NonNull
    public final TextView profileBannerDescription;

    @NonNull
    public final ImageView profileBannerIcon;

    @NonNull
    private final LinearLayout root;

    /**
     * The constructor is private, so bind is the only place instances are made, and it passes only
     * non-null views.
     */
    private ZenvitecFeedFragmentBenefitHubProfileBannerBinding(@NonNull LinearLayout root,
            @NonNull ImageView profileBannerCloseButton,
            @NonNull TextView profileBannerDescription, @NonNull ImageView profileBannerIcon) {
        this.root = root;
        this.profileBannerCloseButton = profileBannerCloseButton;
        this.profileBannerDescription = profileBannerDescription;
        this.profileBannerIcon = profileBannerIcon;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater from attaching, so the new banner root is returned.
        // When requested, addView does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_profile_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a banner that lacks both the description and the
        // icon reports the description, the one tried first.
        missingId: {
            id = R.id.profileBannerCloseButton;
            ImageView profileBannerCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileBannerCloseButton != null) {
                id = R.id.profileBannerDescription;
                TextView profileBannerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (profileBannerDescription != null) {
                    id = R.id.profileBannerIcon;
                    ImageView profileBannerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (profileBannerIcon != null) {
                        // A root that is not a LinearLayout, or a child of the wrong class, raises
                        // ClassCastException instead of the missing-view error.
                        return new ZenvitecFeedFragmentBenefitHubProfileBannerBinding((LinearLayout) rootView, profileBannerCloseButton, profileBannerDescription, profileBannerIcon);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
