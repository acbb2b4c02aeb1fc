/*
 * Binds eight child views of a check-in layout into public final fields: a bottom sheet container,
 * a close image, a ZenvitecShrinkLayout call-to-action, two texts, two images and a row layout.
 * inflate builds the layout and hands the root to bind. bind looks up each id in order and either
 * returns all eight views or throws, naming the first id it did not find. The root
 * ConstraintLayout is exposed through getRoot and getRootLayout.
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
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding {
  /**
   * Private and read through getRootLayout, or through getRoot by callers that need only a View.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ZenvitecShrinkLayout ctaButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView doNotShowTodayCheckBoxImage;

  @NonNull
  public final LinearLayout doNotShowTodayLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all nine references checked non-null.
   */
  private ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout bottomSheet,
      @NonNull ImageView closeButton, @NonNull ZenvitecShrinkLayout ctaButton,
      @NonNull TextView description, @NonNull ImageView doNotShowTodayCheckBoxImage,
      @NonNull LinearLayout doNotShowTodayLayout, @NonNull ImageView image, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.description = description;
    this.doNotShowTodayCheckBoxImage = doNotShowTodayCheckBoxImage;
    this.doNotShowTodayLayout = doNotShowTodayLayout;
    this.image = image;
    this.title = title;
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
  public static ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back unattached and its placement is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself. A non-null parent only
    // decides the layout params.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_daily_reward_check_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding bind(
      @NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id left at the view that failed, so one missing
    // view ends the method and the views found before it are dropped. Example: if bottomSheet and
    // closeButton are found but ctaButton is not, the message names ctaButton's id.
    missingId: {
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      // The cast needs the view with this id to be a ZenvitecShrinkLayout. A different type throws
      // ClassCastException here, not the missing-view exception.
      ZenvitecShrinkLayout ctaButton = (ZenvitecShrinkLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doNotShowTodayCheckBoxImage;
      // Cast to ImageView, so the id must sit on an ImageView or a subclass, separate from the
      // LinearLayout row looked up next.
      ImageView doNotShowTodayCheckBoxImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doNotShowTodayCheckBoxImage == null) {
        break missingId;
      }

      id = R.id.doNotShowTodayLayout;
      LinearLayout doNotShowTodayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doNotShowTodayLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and it is stored as the
      // private root.
      return new ZenvitecFeedFragmentBenefitHubDailyRewardCheckInBinding((ConstraintLayout) rootView,
          bottomSheet, closeButton, ctaButton, description, doNotShowTodayCheckBoxImage,
          doNotShowTodayLayout, image, title);
    }
    // getResourceName converts the int id into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
