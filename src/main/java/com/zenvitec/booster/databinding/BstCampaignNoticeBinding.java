/*
 * Binds the campaign notice layout to typed fields: the root itself, a body container and a title.
 * bind takes the root as campaignNotice without a lookup. It then finds the two children by id and
 * throws a NullPointerException naming the first one absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstCampaignNoticeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root passed to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout campaignNotice;

  @NonNull
  public final LinearLayout noticeBodyLayout;

  @NonNull
  public final TextView noticeTitleTextView;

  private BstCampaignNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout campaignNotice, @NonNull LinearLayout noticeBodyLayout,
      @NonNull TextView noticeTitleTextView) {
    this.rootView = rootView;
    this.campaignNotice = campaignNotice;
    this.noticeBodyLayout = noticeBodyLayout;
    this.noticeTitleTextView = noticeTitleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the root is
    // attached at most once.
    View root = inflater.inflate(R.layout.bst_campaign_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist.
      ConstraintLayout campaignNotice = (ConstraintLayout) rootView;

      id = R.id.noticeBodyLayout;
      LinearLayout noticeBodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeBodyLayout == null) {
        break missingId;
      }

      id = R.id.noticeTitleTextView;
      TextView noticeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTextView == null) {
        break missingId;
      }

      return new BstCampaignNoticeBinding((ConstraintLayout) rootView, campaignNotice,
          noticeBodyLayout, noticeTitleTextView);
    }
    // id is set before each break, so it is always assigned here. A missing noticeTitleTextView
    // with noticeBodyLayout present leaves id at R.id.noticeTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
