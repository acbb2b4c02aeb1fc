/*
 * Binds the shopping ad item layout of the feed, rooted at a NativeAdView, exposing its price
 * texts, priceLayout, cpsLayout, compare-price button, call-to-action view and a media view with
 * its card container as final fields. The inflate overloads create the view without attaching it,
 * add it to the parent on request and delegate to bind. bind checks nine children in a fixed order
 * and either returns a fully populated instance or throws, naming the first absent view.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class ZenvitecFeedViewFeedShoppingAdBinding implements ViewBinding {
  private final NativeAdView root;

  public final TextView comparePriceButton;

  public final ConstraintLayout cpsLayout;

  public final DefaultCtaView ctaView;

  public final TextView discountPercentageText;

  public final TextView discountedPriceText;

  public final MediaView mediaView;

  public final CardView mediaViewContainer;

  public final TextView originalPriceText;

  public final LinearLayout priceLayout;

  private ZenvitecFeedViewFeedShoppingAdBinding(NativeAdView root, TextView comparePriceButton,
      ConstraintLayout cpsLayout, DefaultCtaView ctaView, TextView discountPercentageText,
      TextView discountedPriceText, MediaView mediaView, CardView mediaViewContainer,
      TextView originalPriceText, LinearLayout priceLayout) {
    this.root = root;
    this.comparePriceButton = comparePriceButton;
    this.cpsLayout = cpsLayout;
    this.ctaView = ctaView;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.mediaView = mediaView;
    this.mediaViewContainer = mediaViewContainer;
    this.originalPriceText = originalPriceText;
    this.priceLayout = priceLayout;
  }

  @Override
  public NativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static ZenvitecFeedViewFeedShoppingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedShoppingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens afterwards
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_shopping_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedShoppingAdBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id = R.id.comparePriceButton;
    // Each lookup sits inside the previous one's null check. If comparePriceButton and cpsLayout
    // are found but ctaView is not, control drops straight to the throw with id still
    // R.id.ctaView, and no later lookup runs.
    TextView comparePriceButton = ViewBindings.findChildViewById(rootView, id);
    if (comparePriceButton != null) {
      id = R.id.cpsLayout;
      ConstraintLayout cpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpsLayout != null) {
        id = R.id.ctaView;
        DefaultCtaView ctaView = ViewBindings.findChildViewById(rootView, id);
        if (ctaView != null) {
          id = R.id.discountPercentageText;
          TextView discountPercentageText = ViewBindings.findChildViewById(rootView, id);
          if (discountPercentageText != null) {
            id = R.id.discountedPriceText;
            TextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);
            if (discountedPriceText != null) {
              id = R.id.mediaView;
              MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
              if (mediaView != null) {
                id = R.id.mediaViewContainer;
                // mediaViewContainer is looked up by its own id rather than taken from mediaView's
                // parent, so the layout must give it that id.
                CardView mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
                if (mediaViewContainer != null) {
                  id = R.id.originalPriceText;
                  TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
                  if (originalPriceText != null) {
                    id = R.id.priceLayout;
                    LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
                    if (priceLayout != null) {
                      // The root is cast to NativeAdView only here, after all nine lookups
                      // succeed. A root of another type still throws ClassCastException at this
                      // point.
                      return new ZenvitecFeedViewFeedShoppingAdBinding((NativeAdView) rootView,
                          comparePriceButton, cpsLayout, ctaView, discountPercentageText,
                          discountedPriceText, mediaView, mediaViewContainer, originalPriceText,
                          priceLayout);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
