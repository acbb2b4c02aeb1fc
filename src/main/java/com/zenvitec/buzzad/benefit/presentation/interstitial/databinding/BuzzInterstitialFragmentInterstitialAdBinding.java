/*
 * Binds the interstitial ad layout's views to typed fields, so the ad screen can fill in title,
 * description, icon, media, ticker, CTA, price and discount text without repeated lookups. A
 * caller either inflates the layout through one of the inflate overloads, which both end in bind,
 * or passes an already inflated root straight to bind. bind looks up each view by its ID under the
 * root, casts it to its declared type and checks the @NonNull ones; if any of those is missing it
 * throws instead of returning a half-filled binding. The @Nullable fields may be null and need a
 * check before use.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class BuzzInterstitialFragmentInterstitialAdBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it with the same object as
   * background, so both fields point at one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required views such as this one are checked in bind, so on any binding that was returned they
   * are never null.
   */
  @NonNull
  public final DefaultCtaView adCtaView;

  @NonNull
  public final TextView adDescriptionText;

  @NonNull
  public final View adIconImage;

  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final TickerView adTickerView;

  @NonNull
  public final TextView adTitleText;

  @NonNull
  public final ConstraintLayout background;

  /**
   * Optional views like this guideline are looked up without a null check, so the field is null
   * whenever the bound layout has no view with that ID; read it only after testing for null.
   */
  @Nullable
  public final Guideline bottomPadding;

  @Nullable
  public final FrameLayout cardView;

  @Nullable
  public final CardView clickableArea;

  /**
   * Typed as a plain View, so bind does no cast and any widget type with this ID satisfies it;
   * adIconImage is handled the same way.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView comparePriceButton;

  @Nullable
  public final TextView cpsDescription;

  @NonNull
  public final LinearLayout cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @NonNull
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @NonNull
  public final LinearLayout excpsLayout;

  @Nullable
  public final Space imageTitleSpace;

  /**
   * Both inquiry buttons are required, one under each ID, so bind throws if either ID is absent
   * from the layout.
   */
  @NonNull
  public final AppCompatImageView inquiryButtonInCpsLayout;

  @NonNull
  public final AppCompatImageView inquiryButtonInExcpsLayout;

  @Nullable
  public final Guideline inquiryTopPadding;

  @Nullable
  public final Guideline leftPadding;

  @NonNull
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Space mediaViewRightMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView originalPriceText;

  @Nullable
  public final TextView priceText;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  /**
   * Only bind calls this private constructor, passing each view in field order; it stores them as
   * given and checks nothing, so the null rules come entirely from bind.
   */
  private BuzzInterstitialFragmentInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultCtaView adCtaView, @NonNull TextView adDescriptionText,
      @NonNull View adIconImage, @NonNull MediaView adMediaView,
      @NonNull TickerView adTickerView, @NonNull TextView adTitleText,
      @NonNull ConstraintLayout background, @Nullable Guideline bottomPadding,
      @Nullable FrameLayout cardView, @Nullable CardView clickableArea, @NonNull View closeButton,
      @NonNull TextView comparePriceButton, @Nullable TextView cpsDescription,
      @NonNull LinearLayout cpsLayout, @Nullable Space ctaLinkSpace, @Nullable Space ctaTopSpace,
      @NonNull TextView discountPercentageText, @Nullable TextView discountedPriceText,
      @NonNull LinearLayout excpsLayout, @Nullable Space imageTitleSpace,
      @NonNull AppCompatImageView inquiryButtonInCpsLayout,
      @NonNull AppCompatImageView inquiryButtonInExcpsLayout,
      @Nullable Guideline inquiryTopPadding, @Nullable Guideline leftPadding,
      @NonNull LinearLayout linkViewContainer, @Nullable Guideline mediaViewBottomMargin,
      @Nullable CardView mediaViewContainer, @Nullable LinearLayout mediaViewContainerWrapper,
      @Nullable Guideline mediaViewLeftMargin, @Nullable Space mediaViewRightMargin,
      @Nullable Guideline mediaViewTopMargin, @NonNull NativeAdView nativeAdView,
      @NonNull TextView originalPriceText, @Nullable TextView priceText,
      @Nullable Guideline rightPadding, @Nullable Space titleDescriptionSpace,
      @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adCtaView = adCtaView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.background = background;
    this.bottomPadding = bottomPadding;
    this.cardView = cardView;
    this.clickableArea = clickableArea;
    this.closeButton = closeButton;
    this.comparePriceButton = comparePriceButton;
    this.cpsDescription = cpsDescription;
    this.cpsLayout = cpsLayout;
    this.ctaLinkSpace = ctaLinkSpace;
    this.ctaTopSpace = ctaTopSpace;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.excpsLayout = excpsLayout;
    this.imageTitleSpace = imageTitleSpace;
    this.inquiryButtonInCpsLayout = inquiryButtonInCpsLayout;
    this.inquiryButtonInExcpsLayout = inquiryButtonInExcpsLayout;
    this.inquiryTopPadding = inquiryTopPadding;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainer = mediaViewContainer;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewRightMargin = mediaViewRightMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.nativeAdView = nativeAdView;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  /**
   * Returns the view to hand to a fragment or container; it is the same object that was inflated
   * or passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static BuzzInterstitialFragmentInterstitialAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialFragmentInterstitialAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root itself
    // rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.buzz_interstitial_fragment_interstitial_ad, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing required view throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree contains the layout's IDs, not only one inflated here; the root
   * itself must be a ConstraintLayout because it is cast twice below.
   */
  @NonNull
  public static BuzzInterstitialFragmentInterstitialAdBinding bind(@NonNull View rootView) {
    // Required views leave the block when missing; optional views may stay null.
    int id;
    // The labeled block is left by break as soon as a required view is missing, skipping the
    // return so control falls through to the throw after the block; finishing the block always
    // returns.
    missingId: {
      // Each required lookup first stores its ID in id, so after a break id names exactly the view
      // that was missing.
      id = R.id.adCtaView;
      // The cast assumes the view with this ID is a DefaultCtaView; a different widget type fails
      // with ClassCastException rather than the missing-view error.
      DefaultCtaView adCtaView = (DefaultCtaView) ViewBindings.findChildViewById(rootView, id);
      if (adCtaView == null) {
        break missingId;
      }

      id = R.id.adDescriptionText;
      TextView adDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adDescriptionText == null) {
        break missingId;
      }

      id = R.id.adIconImage;
      View adIconImage = ViewBindings.findChildViewById(rootView, id);
      if (adIconImage == null) {
        break missingId;
      }

      id = R.id.adMediaView;
      MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.adTickerView;
      TickerView adTickerView = (TickerView) ViewBindings.findChildViewById(rootView, id);
      if (adTickerView == null) {
        break missingId;
      }

      id = R.id.adTitleText;
      TextView adTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitleText == null) {
        break missingId;
      }

      // background is not looked up: the root itself fills this field, so the cast fails if the
      // root is not a ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // Optional lookups pass the ID directly and leave id untouched, so a missing optional view
      // never changes which ID a later failure reports.
      Guideline bottomPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_padding);

      FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.card_view);

      CardView clickableArea = (CardView) ViewBindings.findChildViewById(rootView, R.id.clickableArea);

      // Required and optional lookups are interleaved in field order, and the first missing
      // required view in that order is the one reported. For example, if both closeButton and
      // cpsLayout are absent, the break happens here at closeButton and only its name appears in
      // the message.
      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comparePriceButton;
      TextView comparePriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comparePriceButton == null) {
        break missingId;
      }

      TextView cpsDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.cpsDescription);

      id = R.id.cpsLayout;
      LinearLayout cpsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cpsLayout == null) {
        break missingId;
      }

      Space ctaLinkSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.ctaLinkSpace);

      Space ctaTopSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.ctaTopSpace);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageText == null) {
        break missingId;
      }

      TextView discountedPriceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.discountedPriceText);

      id = R.id.excpsLayout;
      LinearLayout excpsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (excpsLayout == null) {
        break missingId;
      }

      Space imageTitleSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.imageTitleSpace);

      id = R.id.inquiryButtonInCpsLayout;
      AppCompatImageView inquiryButtonInCpsLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (inquiryButtonInCpsLayout == null) {
        break missingId;
      }

      id = R.id.inquiryButtonInExcpsLayout;
      AppCompatImageView inquiryButtonInExcpsLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (inquiryButtonInExcpsLayout == null) {
        break missingId;
      }

      Guideline inquiryTopPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.inquiryTopPadding);

      Guideline leftPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.left_padding);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkViewContainer == null) {
        break missingId;
      }

      // The media view container, its wrapper and the margin helpers around it are all optional,
      // so a null here does not stop the binding.
      Guideline mediaViewBottomMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.media_view_bottom_margin);

      CardView mediaViewContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.media_view_container);

      LinearLayout mediaViewContainerWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.media_view_container_wrapper);

      Guideline mediaViewLeftMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.media_view_left_margin);

      Space mediaViewRightMargin = (Space) ViewBindings.findChildViewById(rootView, R.id.media_view_right_margin);

      Guideline mediaViewTopMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.media_view_top_margin);

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.priceText);

      Guideline rightPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.right_padding);

      Space titleDescriptionSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.titleDescriptionSpace);

      Guideline topPadding = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_padding);

      // Reached only when every required lookup succeeded; the root is cast again for the rootView
      // field, so rootView and background hold the same object.
      return new BuzzInterstitialFragmentInterstitialAdBinding((ConstraintLayout) rootView,
          adCtaView, adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText,
          background, bottomPadding, cardView, clickableArea, closeButton, comparePriceButton,
          cpsDescription, cpsLayout, ctaLinkSpace, ctaTopSpace, discountPercentageText,
          discountedPriceText, excpsLayout, imageTitleSpace, inquiryButtonInCpsLayout,
          inquiryButtonInExcpsLayout, inquiryTopPadding, leftPadding, linkViewContainer,
          mediaViewBottomMargin, mediaViewContainer, mediaViewContainerWrapper, mediaViewLeftMargin,
          mediaViewRightMargin, mediaViewTopMargin, nativeAdView, originalPriceText, priceText,
          rightPadding, titleDescriptionSpace, topPadding);
    }
    // Turns the stored ID into its full resource name so the message names the view, for example
    // the entry for R.id.closeButton instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching other exception types will not see it;
    // no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
