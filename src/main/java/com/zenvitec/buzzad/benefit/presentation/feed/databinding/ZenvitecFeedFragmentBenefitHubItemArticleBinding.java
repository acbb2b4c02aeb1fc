/*
 * Wraps an inflated article list item and keeps direct references to its description text, icon
 * image, title text and title row, so callers avoid repeated id lookups. Both inflate overloads
 * inflate the article item layout and pass the view to bind. bind can also be called on a view
 * inflated elsewhere; it resolves each child by id and builds the holder. The root is a
 * FrameLayout, reached through getRoot.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubItemArticleBinding {
    @NonNull
    public final TextView adDescriptionText;

    @NonNull
    public final ImageView adIconImage;

    @NonNull
    public final TextView adTitleText;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    private final FrameLayout root;

    /**
     * The constructor is private, so every instance comes from bind, which has already confirmed
     * that none of these views is null.
     */
    private ZenvitecFeedFragmentBenefitHubItemArticleBinding(@NonNull FrameLayout root,
            @NonNull TextView adDescriptionText, @NonNull ImageView adIconImage,
            @NonNull TextView adTitleText, @NonNull LinearLayout layoutTitle) {
        this.root = root;
        this.adDescriptionText = adDescriptionText;
        this.adIconImage = adIconImage;
        this.adTitleText = adTitleText;
        this.layoutTitle = layoutTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemArticleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemArticleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This passes false and attaches the view below, because inflating with attach set to true
        // would return the parent rather than the new root. Passing the parent still lets the
        // root's layout params be resolved. When attachToParent is true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenvitecFeedFragmentBenefitHubItemArticleBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so when a lookup returns null control falls
        // through to the throw naming that id. For example, if the description and icon are found
        // but the title is not, the message ends with adTitleText's resource name in
        // package:id/adTitleText form.
        missingId: {
            id = R.id.adDescriptionText;
            TextView adDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adDescriptionText != null) {
                id = R.id.adIconImage;
                ImageView adIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (adIconImage != null) {
                    id = R.id.adTitleText;
                    TextView adTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (adTitleText != null) {
                        id = R.id.layoutTitle;
                        LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutTitle != null) {
                            // The root cast requires the layout's top element to be a FrameLayout;
                            // any other type raises ClassCastException, as a child of the wrong
                            // class does in the casts above.
                            return new ZenvitecFeedFragmentBenefitHubItemArticleBinding((FrameLayout) rootView, adDescriptionText, adIconImage, adTitleText, layoutTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
