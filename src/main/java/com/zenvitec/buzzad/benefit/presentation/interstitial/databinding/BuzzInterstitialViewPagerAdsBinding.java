/*
 * Holds typed references to a pager-ads screen: a bottom sheet with ad text, price, spacing and
 * guideline views, close and inquiry buttons, and a RecyclerView. inflate builds the layout and
 * passes its root to bind, which looks each view up by id once. bind also keeps the root itself as
 * bottomSheetBackgroundLayout. Only bottomSheetLayout and recyclerView are checked. Every other
 * field is null when the layout lacks its id, so callers must null-check those. A missing required
 * view ends bind with a NullPointerException naming the first one absent in lookup order.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;

import androidx.viewbinding.ViewBindings;

public final class BuzzInterstitialViewPagerAdsBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final DefaultCtaView adCtaView;

  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  @Nullable
  public final Guideline bottomPadding;

  /**
   * Always the same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final View bottomSheetBackgroundLayout;

  /**
   * Required by bind, so never null once an instance exists. It keeps the plain View type, so any
   * view class under this id is accepted.
   */
  @NonNull
  public final View bottomSheetLayout;

  @Nullable
  public final TextView comparePriceButton;

  @Nullable
  public final TextView cpsDescription;

  /**
   * Typed as LinearLayout on this screen, so a cpsLayout of another class in the layout makes
   * bind's cast throw ClassCastException.
   */
  @Nullable
  public final LinearLayout cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final Space imageTitleSpace;

  @Nullable
  public final Guideline inquiryTopPadding;

  @Nullable
  public final AppCompatImageView interstitialAdCloseButton;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final Guideline leftPadding;

  @Nullable
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  @Nullable
  public final TextView originalPriceText;

  /**
   * Second required view; bind fails rather than leave it null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  private BuzzInterstitialViewPagerAdsBinding(@NonNull View rootView,
      @Nullable DefaultCtaView adCtaView, @Nullable TextView adDescriptionText,
      @Nullable ImageView adIconImage, @Nullable TickerView adTickerView,
      @Nullable TextView adTitleText, @Nullable Guideline bottomPadding,
      @NonNull View bottomSheetBackgroundLayout, @NonNull View bottomSheetLayout,
      @Nullable TextView comparePriceButton, @Nullable TextView cpsDescription,
      @Nullable LinearLayout cpsLayout, @Nullable Space ctaLinkSpace, @Nullable Space ctaTopSpace,
      @Nullable TextView discountPercentageText, @Nullable TextView discountedPriceText,
      @Nullable Space imageTitleSpace, @Nullable Guideline inquiryTopPadding,
      @Nullable AppCompatImageView interstitialAdCloseButton,
      @Nullable AppCompatImageView interstitialAdInquiryButton, @Nullable Guideline leftPadding,
      @Nullable LinearLayout linkViewContainer, @Nullable Guideline mediaViewBottomMargin,
      @Nullable LinearLayout mediaViewContainerWrapper, @Nullable Guideline mediaViewLeftMargin,
      @Nullable Guideline mediaViewTopMargin, @Nullable TextView originalPriceText,
      @NonNull RecyclerView recyclerView, @Nullable Guideline rightPadding,
      @Nullable Space titleDescriptionSpace, @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adCtaView = adCtaView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.bottomPadding = bottomPadding;
    this.bottomSheetBackgroundLayout = bottomSheetBackgroundLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.comparePriceButton = comparePriceButton;
    this.cpsDescription = cpsDescription;
    this.cpsLayout = cpsLayout;
    this.ctaLinkSpace = ctaLinkSpace;
    this.ctaTopSpace = ctaTopSpace;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.imageTitleSpace = imageTitleSpace;
    this.inquiryTopPadding = inquiryTopPadding;
    this.interstitialAdCloseButton = interstitialAdCloseButton;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.originalPriceText = originalPriceText;
    this.recyclerView = recyclerView;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the root get parent-derived layout params while
    // the call returns the new root. With attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_pager_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding bind(@NonNull View rootView) {
    // Only the bottom sheet and the recycler view are required; the other views may be absent.
    int id;
    missingId: {
      id = R.id.ad_cta_view;
      DefaultCtaView adCtaView = (DefaultCtaView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_description_text;
      TextView adDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_icon_image;
      ImageView adIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_ticker_view;
      TickerView adTickerView = (TickerView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_title_text;
      TextView adTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_padding;
      Guideline bottomPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      // Taken as the root with no lookup and no check, so it can never be the missing view.
      // Anything done to this field is done to the root itself.
      View bottomSheetBackgroundLayout = rootView;

      View bottomSheetLayout;
      // A break here leaves id as R.id.bottom_sheet_layout. Since this check runs before the
      // recycler check, a layout missing both fails naming bottom_sheet_layout, not recyclerView.
      id = R.id.bottom_sheet_layout;
      bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.comparePriceButton;
      TextView comparePriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsDescription;
      TextView cpsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsLayout;
      LinearLayout cpsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaLinkSpace;
      Space ctaLinkSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaTopSpace;
      Space ctaTopSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountedPriceText;
      TextView discountedPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageTitleSpace;
      Space imageTitleSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.inquiryTopPadding;
      Guideline inquiryTopPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      // A view under this id that is not an AppCompatImageView makes the cast throw
      // ClassCastException instead of the missing-view error. The same holds for each cast in
      // bind.
      id = R.id.interstitial_ad_close_button;
      AppCompatImageView interstitialAdCloseButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.left_padding;
      Guideline leftPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_bottom_margin;
      Guideline mediaViewBottomMargin = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_container_wrapper;
      LinearLayout mediaViewContainerWrapper =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_left_margin;
      Guideline mediaViewLeftMargin = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_top_margin;
      Guideline mediaViewTopMargin = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.originalPriceText;
      TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.recyclerView;
      // A break here leaves id as R.id.recyclerView. For example, a layout with
      // bottom_sheet_layout but no recyclerView fails with a message ending in id/recyclerView.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup from here on is optional, so once the recycler view is found bind can only
      // end by returning, barring a cast failure.
      id = R.id.right_padding;
      Guideline rightPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.titleDescriptionSpace;
      Space titleDescriptionSpace = (Space) ViewBindings.findChildViewById(rootView, id);

      id = R.id.top_padding;
      Guideline topPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);

      // The argument order must match the private constructor's parameter order. Neighbours often
      // share a type (Guideline, Space, TextView), so a swapped pair would still compile while
      // binding fields to the wrong views.
      return new BuzzInterstitialViewPagerAdsBinding(rootView, adCtaView, adDescriptionText,
          adIconImage, adTickerView, adTitleText, bottomPadding, bottomSheetBackgroundLayout,
          bottomSheetLayout, comparePriceButton, cpsDescription, cpsLayout, ctaLinkSpace,
          ctaTopSpace, discountPercentageText, discountedPriceText, imageTitleSpace,
          inquiryTopPadding, interstitialAdCloseButton, interstitialAdInquiryButton, leftPadding,
          linkViewContainer, mediaViewBottomMargin, mediaViewContainerWrapper, mediaViewLeftMargin,
          mediaViewTopMargin, originalPriceText, recyclerView, rightPadding, titleDescriptionSpace,
          topPadding);
    }
    // Reached only through one of the two breaks, with id set to the required lookup that failed.
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
