/*
 * View binding for the exit interstitial dialog layout, holding typed references to the ad card,
 * its text, icon and media slots, the close and stay buttons, the exit text, the error layout and
 * a progress bar. inflate builds the view tree from the layout and passes its root to bind, which
 * looks up each required child by id in a fixed sequence. The first child not found stops the
 * lookups and raises a NullPointerException naming its id; only when all are found is the binding
 * constructed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedExitInterstitialDialogBinding {

    /**
     * The layout's root, returned as a plain View by getRoot and with its real type by
     * getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout adLayout;

    public final LinearLayout adProfileView;

    public final TextView closeButton;

    public final ImageView closeIcon;

    /**
     * Not a child lookup: bind stores the root view itself here, so container and rootLayout refer
     * to the same object.
     */
    public final ConstraintLayout container;

    public final TextView ctaTextView;

    public final FrameLayout ctaViewContainer;

    public final TextView descriptionTextView;

    public final ConstraintLayout errorLayout;

    public final ConstraintLayout exitContainer;

    public final TextView exitDescriptionTextView;

    public final ImageView iconView;

    public final CardView interstitialCardView;

    public final ImageView mediaImagePlaceHolder;

    public final FrameLayout mediaViewContainer;

    public final NativeAdView nativeAdView;

    public final ProgressBar progressBar;

    public final LinearLayout sponsoredLayout;

    public final TextView stayButton;

    public final TextView titleTextView;


    /**
     * Private, so instances come only through bind after every required view has been found; all
     * fields are final and set once here.
     */
    private ZenvitecFeedExitInterstitialDialogBinding(ConstraintLayout rootLayout,
            final ConstraintLayout adLayout, final LinearLayout adProfileView,
            final TextView closeButton, final ImageView closeIcon, final ConstraintLayout container,
            final TextView ctaTextView, final FrameLayout ctaViewContainer,
            final TextView descriptionTextView, final ConstraintLayout errorLayout,
            final ConstraintLayout exitContainer, final TextView exitDescriptionTextView,
            final ImageView iconView, final CardView interstitialCardView,
            final ImageView mediaImagePlaceHolder, final FrameLayout mediaViewContainer,
            final NativeAdView nativeAdView, final ProgressBar progressBar,
            final LinearLayout sponsoredLayout, final TextView stayButton,
            final TextView titleTextView) {
        this.rootLayout = rootLayout;
        this.adLayout = adLayout;
        this.adProfileView = adProfileView;
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
        this.container = container;
        this.ctaTextView = ctaTextView;
        this.ctaViewContainer = ctaViewContainer;
        this.descriptionTextView = descriptionTextView;
        this.errorLayout = errorLayout;
        this.exitContainer = exitContainer;
        this.exitDescriptionTextView = exitDescriptionTextView;
        this.iconView = iconView;
        this.interstitialCardView = interstitialCardView;
        this.mediaImagePlaceHolder = mediaImagePlaceHolder;
        this.mediaViewContainer = mediaViewContainer;
        this.nativeAdView = nativeAdView;
        this.progressBar = progressBar;
        this.sponsoredLayout = sponsoredLayout;
        this.stayButton = stayButton;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }


    /**
     * Shorthand for inflating without a parent; the root then gets no layout parameters from a
     * parent and is not attached.
     */
    public static ZenvitecFeedExitInterstitialDialogBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZenvitecFeedExitInterstitialDialogBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root; when
        // attachToParent is true it is added to parent afterwards, which requires parent to be
        // non-null.
        final View root = inflater.inflate(R.layout.zenvitec_feed_exit_interstitial_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenvitecFeedExitInterstitialDialogBinding bind(View rootView) {

        // id is declared outside the block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first miss; for example, if adLayout is
            // present but adProfileView is missing, id is left as R.id.adProfileView and nothing
            // after it is searched.
            id = R.id.adLayout;
            final ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adProfileView;
            final LinearLayout adProfileView = ViewBindings.findChildViewById(rootView, id);
            if (adProfileView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            final TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            final ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than found by id, so it needs no null check; a
            // root that is not a ConstraintLayout fails here with ClassCastException.
            final ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.ctaTextView;
            final TextView ctaTextView = ViewBindings.findChildViewById(rootView, id);
            if (ctaTextView == null) {
                break missingId;
            }

            id = R.id.ctaViewContainer;
            final FrameLayout ctaViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctaViewContainer == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            final TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            final ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.exitContainer;
            final ConstraintLayout exitContainer = ViewBindings.findChildViewById(rootView, id);
            if (exitContainer == null) {
                break missingId;
            }

            id = R.id.exitDescriptionTextView;
            final TextView exitDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (exitDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.iconView;
            final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.interstitialCardView;
            final CardView interstitialCardView = ViewBindings.findChildViewById(rootView, id);
            if (interstitialCardView == null) {
                break missingId;
            }

            id = R.id.mediaImagePlaceHolder;
            final ImageView mediaImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (mediaImagePlaceHolder == null) {
                break missingId;
            }

            id = R.id.mediaViewContainer;
            final FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewContainer == null) {
                break missingId;
            }

            id = R.id.nativeAdView;
            // As with the other lookups, the found view is assigned to the declared type, so a
            // view of another class at this id would fail with ClassCastException rather than the
            // missing-view error.
            final NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sponsoredLayout;
            final LinearLayout sponsoredLayout = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredLayout == null) {
                break missingId;
            }

            id = R.id.stayButton;
            final TextView stayButton = ViewBindings.findChildViewById(rootView, id);
            if (stayButton == null) {
                break missingId;
            }

            // The last lookup; passing it means every required child exists.
            id = R.id.titleTextView;
            final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root is cast again for
            // rootLayout, and container receives that same root.
            return new ZenvitecFeedExitInterstitialDialogBinding((ConstraintLayout) rootView, adLayout, adProfileView,
                    closeButton, closeIcon, container, ctaTextView, ctaViewContainer, descriptionTextView,
                    errorLayout, exitContainer, exitDescriptionTextView, iconView, interstitialCardView,
                    mediaImagePlaceHolder, mediaViewContainer, nativeAdView, progressBar, sponsoredLayout,
                    stayButton, titleTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the layout view that was missing rather than a bare number.
        final String missingId = rootView.getResources().getResourceName(id);
        // Every missing-view case ends here with this one exception type, whichever of the
        // nineteen lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
