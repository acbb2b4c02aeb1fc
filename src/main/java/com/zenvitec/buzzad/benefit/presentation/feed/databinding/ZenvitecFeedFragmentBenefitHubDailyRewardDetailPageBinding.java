/*
 * Binds twelve child views of a daily reward detail page layout into public final fields,
 * including a banner view, notice and stamp containers, and tooltip controls. inflate builds the
 * layout from its resource and passes the root to bind. bind looks up each id in a fixed order and
 * returns a binding only when every id is found. Otherwise it throws with the resource name of the
 * first missing id. The root ConstraintLayout is held privately and returned by getRoot and
 * getRootLayout, and no field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzbanner.BuzzBannerView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding {
  /**
   * The inflated root itself, a different object from the child view bound under the background
   * id.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout background;

  /**
   * bind casts the view with this id to BuzzBannerView, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final BuzzBannerView buzzBannerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView noticeBackButton;

  /**
   * Typed as LinearLayout rather than as a button class. bind casts to LinearLayout, so the id
   * must sit on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout noticeButton;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout noticeList;

  @NonNull
  public final LinearLayout stampListLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tooltipButton;

  @NonNull
  public final TextView tooltipMessage;

  /**
   * Private. bind is the only caller, and it passes the cast root first and then the twelve views
   * in field order.
   */
  private ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout background,
      @NonNull BuzzBannerView buzzBannerView, @NonNull ImageView closeButton,
      @NonNull TextView description, @NonNull ImageView noticeBackButton,
      @NonNull LinearLayout noticeButton, @NonNull LinearLayout noticeLayout,
      @NonNull LinearLayout noticeList, @NonNull LinearLayout stampListLayout,
      @NonNull TextView title, @NonNull ImageView tooltipButton,
      @NonNull TextView tooltipMessage) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.buzzBannerView = buzzBannerView;
    this.closeButton = closeButton;
    this.description = description;
    this.noticeBackButton = noticeBackButton;
    this.noticeButton = noticeButton;
    this.noticeLayout = noticeLayout;
    this.noticeList = noticeList;
    this.stampListLayout = stampListLayout;
    this.title = title;
    this.tooltipButton = tooltipButton;
    this.tooltipMessage = tooltipMessage;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs. The parent,
    // when given, only decides the generated layout params.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_daily_reward_detail_page, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id keeping the failing
    // id, so the throw names only the first missing view even when later ones are missing too.
    // Example: with noticeList absent, lookups stop after noticeLayout, id is R.id.noticeList, and
    // tooltipButton and tooltipMessage are never looked up.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the views below rootView, not rootView itself.
      ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buzzBannerView;
      BuzzBannerView buzzBannerView = (BuzzBannerView) ViewBindings.findChildViewById(rootView, id);
      if (buzzBannerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.noticeBackButton;
      ImageView noticeBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noticeBackButton == null) {
        break missingId;
      }

      id = R.id.noticeButton;
      LinearLayout noticeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeList;
      LinearLayout noticeList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.stampListLayout;
      LinearLayout stampListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stampListLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltipButton;
      ImageView tooltipButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      id = R.id.tooltipMessage;
      TextView tooltipMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipMessage == null) {
        break missingId;
      }

      // Casts the root only after all twelve lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ZenvitecFeedFragmentBenefitHubDailyRewardDetailPageBinding(
          (ConstraintLayout) rootView, background, buzzBannerView, closeButton, description,
          noticeBackButton, noticeButton, noticeLayout, noticeList, stampListLayout, title,
          tooltipButton, tooltipMessage);
    }
    // Turns the int id into its full resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix with that name appended
    // by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
