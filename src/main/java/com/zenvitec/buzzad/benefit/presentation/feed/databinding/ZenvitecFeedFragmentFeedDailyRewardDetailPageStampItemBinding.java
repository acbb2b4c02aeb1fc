/*
 * Binds one stamp item, a ConstraintLayout root with a gift ImageView, a point TextView, a
 * background view and a LinearLayout named tomorrowBubble. inflate builds the item, and bind looks
 * up the four children in order, throwing with the first id that is missing. Only the
 * ConstraintLayout root, ImageView, TextView and LinearLayout lookups carry casts, so those four
 * views must have the declared classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentFeedDailyRewardDetailPageStampItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView pointText;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View stampBackground;

  @NonNull
  public final LinearLayout tomorrowBubble;

  private ZenvitecFeedFragmentFeedDailyRewardDetailPageStampItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView giftIcon,
      @NonNull TextView pointText, @NonNull View stampBackground,
      @NonNull LinearLayout tomorrowBubble) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.pointText = pointText;
    this.stampBackground = stampBackground;
    this.tomorrowBubble = tomorrowBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentFeedDailyRewardDetailPageStampItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentFeedDailyRewardDetailPageStampItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_feed_daily_reward_detail_page_stamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentFeedDailyRewardDetailPageStampItemBinding bind(
      @NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run giftIcon, pointText, stampBackground, tomorrowBubble; if pointText and
      // tomorrowBubble are both missing, the break at pointText means the error names pointText.
      id = R.id.giftIcon;
      ImageView giftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.stampBackground;
      // No cast is applied, so only absence, not view type, can make this lookup fail.
      View stampBackground = ViewBindings.findChildViewById(rootView, id);
      if (stampBackground == null) {
        break missingId;
      }

      id = R.id.tomorrowBubble;
      // A non-LinearLayout with this id throws ClassCastException before the null check.
      LinearLayout tomorrowBubble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowBubble == null) {
        break missingId;
      }

      // Reached only when all four children were found, and the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ZenvitecFeedFragmentFeedDailyRewardDetailPageStampItemBinding(
          (ConstraintLayout) rootView, giftIcon, pointText, stampBackground, tomorrowBubble);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
