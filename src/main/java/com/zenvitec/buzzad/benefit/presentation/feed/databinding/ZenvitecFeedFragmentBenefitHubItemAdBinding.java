/*
 * Binds a native ad card whose root is a NativeAdView holding a CTA view, icon, media view, title
 * and description, a clickable CardView, the cpsLayout and excpsLayout LinearLayouts, and price,
 * original price and discount texts. bind checks eleven child ids one after another, casting each
 * to its widget type, and returns a holder whose fields point into that single view tree. The
 * daily reward interstitial binding uses this class for its adLayout child, and the inflate
 * overloads create the layout on their own and pass it to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubItemAdBinding {
    public final DefaultCtaView adCtaView;
    public final TextView adDescriptionText;
    public final AppCompatImageView adIconImage;
    public final MediaView adMediaView;
    public final TextView adTitleText;
    public final CardView clickableArea;
    public final LinearLayout cpsLayout;
    public final TextView discountPercentageText;
    public final LinearLayout excpsLayout;
    /**
     * Not a child: bind stores the root view here as well, so this field and getRootView return
     * the same NativeAdView.
     */
    public final NativeAdView nativeAdView;
    public final TextView originalPriceText;
    public final TextView priceText;
    private final NativeAdView rootLayout;

    /**
     * nativeAdView2 and nativeAdView3 both receive the root view from bind; the first backs
     * rootLayout, the second the public nativeAdView field.
     */
    private ZenvitecFeedFragmentBenefitHubItemAdBinding(NativeAdView nativeAdView2, DefaultCtaView adCtaView2, TextView adDescriptionText2, AppCompatImageView adIconImage2, MediaView adMediaView2, TextView adTitleText2, CardView clickableArea2, LinearLayout cpsLayout2, TextView discountPercentageText2, LinearLayout excpsLayout2, NativeAdView nativeAdView3, TextView originalPriceText2, TextView priceText2) {
        this.rootLayout = nativeAdView2;
        this.adCtaView = adCtaView2;
        this.adDescriptionText = adDescriptionText2;
        this.adIconImage = adIconImage2;
        this.adMediaView = adMediaView2;
        this.adTitleText = adTitleText2;
        this.clickableArea = clickableArea2;
        this.cpsLayout = cpsLayout2;
        this.discountPercentageText = discountPercentageText2;
        this.excpsLayout = excpsLayout2;
        this.nativeAdView = nativeAdView3;
        this.originalPriceText = originalPriceText2;
        this.priceText = priceText2;
    }


    public static ZenvitecFeedFragmentBenefitHubItemAdBinding bind(View view) {
        View viewId;
        DefaultCtaView adCtaView;
        TextView adDescriptionText;
        AppCompatImageView adIconImage;
        MediaView adMediaView;
        TextView adTitleText;
        CardView clickableArea;
        LinearLayout cpsLayout;
        TextView discountPercentageText;
        LinearLayout excpsLayout;
        NativeAdView nativeAdView;
        TextView originalPriceText;
        TextView priceText;
        int id;
        // The eleven lookups run in alphabetical order of id name, ending with priceText; each
        // nested if only runs once the previous view was found, so at most one missing id is ever
        // reported.
        viewId = ViewBindings.findChildViewById(view, id = R.id.adCtaView);
        if (viewId != null) {
            // Each cast assumes the layout declares that widget type under the id; a different
            // type throws ClassCastException instead of the missing-view error.
            adCtaView = (DefaultCtaView) viewId;
            viewId = ViewBindings.findChildViewById(view, id = R.id.adDescriptionText);
            if (viewId != null) {
                adDescriptionText = (TextView) viewId;
                viewId = ViewBindings.findChildViewById(view, id = R.id.adIconImage);
                if (viewId != null) {
                    adIconImage = (AppCompatImageView) viewId;
                    viewId = ViewBindings.findChildViewById(view, id = R.id.adMediaView);
                    if (viewId != null) {
                        adMediaView = (MediaView) viewId;
                        viewId = ViewBindings.findChildViewById(view, id = R.id.adTitleText);
                        if (viewId != null) {
                            adTitleText = (TextView) viewId;
                            viewId = ViewBindings.findChildViewById(view, id = R.id.clickableArea);
                            if (viewId != null) {
                                clickableArea = (CardView) viewId;
                                viewId = ViewBindings.findChildViewById(view, id = R.id.cpsLayout);
                                if (viewId != null) {
                                    cpsLayout = (LinearLayout) viewId;
                                    viewId = ViewBindings.findChildViewById(view, id = R.id.discountPercentageText);
                                    if (viewId != null) {
                                        discountPercentageText = (TextView) viewId;
                                        viewId = ViewBindings.findChildViewById(view, id = R.id.excpsLayout);
                                        if (viewId != null) {
                                            excpsLayout = (LinearLayout) viewId;
                                            // The root is cast after excpsLayout is found and
                                            // before originalPriceText, so with a wrong root type
                                            // the error depends on whether the first nine children
                                            // exist.
                                            nativeAdView = (NativeAdView) view;
                                            viewId = ViewBindings.findChildViewById(view, id = R.id.originalPriceText);
                                            if (viewId != null) {
                                                originalPriceText = (TextView) viewId;
                                                viewId = ViewBindings.findChildViewById(view, id = R.id.priceText);
                                                if (viewId != null) {
                                                    priceText = (TextView) viewId;
                                                    return new ZenvitecFeedFragmentBenefitHubItemAdBinding(nativeAdView, adCtaView, adDescriptionText, adIconImage, adMediaView, adTitleText, clickableArea, cpsLayout, discountPercentageText, excpsLayout, nativeAdView, originalPriceText, priceText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every view up to excpsLayout exists but originalPriceText does not, id still
        // equals R.id.originalPriceText and its resource name ends up in the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ZenvitecFeedFragmentBenefitHubItemAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * The layout is inflated detached, with parent only lending layout params; z true appends it
     * to parent, then bind runs on the new root either way.
     */
    public static ZenvitecFeedFragmentBenefitHubItemAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_item_ad, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed form of getRoot, for callers that need NativeAdView methods without casting.
     */
    public NativeAdView getRootView() {
        return this.rootLayout;
    }
}
