/*
 * Holds typed references to one pager item's views under a NativeAdView root, covering media,
 * text, price, discount, link and inquiry views. inflate builds the item layout and passes its
 * root to bind, which looks each view up by id once. Only the media view must be present. Every
 * other field is left null when the layout lacks that id, so callers must null-check those before
 * use. A missing media view ends bind with a NullPointerException naming its id.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class BuzzInterstitialViewInterstitialAdPagerItemBinding {
  @NonNull
  private final NativeAdView rootView;

  @Nullable
  public final DefaultCtaView adCtaView;

  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  /**
   * The only view bind insists on, so this field is never null once an instance exists.
   */
  @NonNull
  public final MediaView adMediaView;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  @Nullable
  public final TextView comparePriceButton;

  @Nullable
  public final ConstraintLayout cpsLayout;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final LinearLayout linkViewContainer;

  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final TextView originalPriceText;

  @Nullable
  public final LinearLayout priceLayout;

  private BuzzInterstitialViewInterstitialAdPagerItemBinding(@NonNull NativeAdView rootView,
      @Nullable DefaultCtaView adCtaView, @Nullable TextView adDescriptionText,
      @Nullable ImageView adIconImage, @NonNull MediaView adMediaView,
      @Nullable TickerView adTickerView, @Nullable TextView adTitleText,
      @Nullable TextView comparePriceButton, @Nullable ConstraintLayout cpsLayout,
      @Nullable TextView discountPercentageText, @Nullable TextView discountedPriceText,
      @Nullable AppCompatImageView interstitialAdInquiryButton,
      @Nullable LinearLayout linkViewContainer, @Nullable CardView mediaViewContainer,
      @Nullable TextView originalPriceText, @Nullable LinearLayout priceLayout) {
    this.rootView = rootView;
    this.adCtaView = adCtaView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.comparePriceButton = comparePriceButton;
    this.cpsLayout = cpsLayout;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewContainer = mediaViewContainer;
    this.originalPriceText = originalPriceText;
    this.priceLayout = priceLayout;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while the call still
    // returns the new root, not parent. attachToParent true therefore needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_interstitial_ad_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding bind(@NonNull View rootView) {
    // Only the media view is required; the other views may be absent from the layout.
    int id;
    missingId: {
      // Each optional lookup overwrites id, so its value never reaches the error message. Only the
      // media view check below can break out.
      id = R.id.ad_cta_view;
      DefaultCtaView adCtaView = (DefaultCtaView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_description_text;
      TextView adDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_icon_image;
      ImageView adIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_media_view;
      // A view that exists under this id but is not a MediaView makes this cast throw
      // ClassCastException rather than the missing-view error. The same holds for every cast in
      // bind.
      MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks ad_media_view, id equals R.id.ad_media_view at the break and
      // the error names it, even though the cta, description and icon lookups already ran.
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_ticker_view;
      TickerView adTickerView = (TickerView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_title_text;
      TextView adTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.comparePriceButton;
      TextView comparePriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsLayout;
      // Typed as ConstraintLayout in this item, so a cpsLayout of another class in the layout
      // fails at this cast.
      ConstraintLayout cpsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountedPriceText;
      TextView discountedPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.mediaViewContainer;
      CardView mediaViewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.originalPriceText;
      TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      // rootView must be a NativeAdView, otherwise this cast throws ClassCastException. The
      // optional views are passed through as found, nulls included.
      return new BuzzInterstitialViewInterstitialAdPagerItemBinding((NativeAdView) rootView,
          adCtaView, adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText,
          comparePriceButton, cpsLayout, discountPercentageText, discountedPriceText,
          interstitialAdInquiryButton, linkViewContainer, mediaViewContainer, originalPriceText,
          priceLayout);
    }
    // Reached only through the break above, so id is always R.id.ad_media_view here.
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
