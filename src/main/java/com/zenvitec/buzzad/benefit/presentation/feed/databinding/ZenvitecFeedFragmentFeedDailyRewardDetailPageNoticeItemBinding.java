/*
 * Binds one notice item row, a LinearLayout root that holds a TextView named noticeItemText;
 * inflate builds the row, and bind requires the text view before it returns the binding.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentFeedDailyRewardDetailPageNoticeItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the inflated or given root is
   * another view class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeItemText;

  private ZenvitecFeedFragmentFeedDailyRewardDetailPageNoticeItemBinding(
      @NonNull LinearLayout rootView, @NonNull TextView noticeItemText) {
    this.rootView = rootView;
    this.noticeItemText = noticeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentFeedDailyRewardDetailPageNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentFeedDailyRewardDetailPageNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the row root the returned view, and attaching follows only when
    // attachToParent is true, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_feed_daily_reward_detail_page_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentFeedDailyRewardDetailPageNoticeItemBinding bind(
      @NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The search covers the views below the root, so the TextView must be a descendant of the
      // LinearLayout, not the root itself.
      id = R.id.noticeItemText;
      TextView noticeItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeItemText == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentFeedDailyRewardDetailPageNoticeItemBinding((LinearLayout) rootView,
          noticeItemText);
    }
    // With a single lookup, the message can only name noticeItemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
