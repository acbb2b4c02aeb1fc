/*
 * Binds the second attendance campaign layout, whose root is a ScrollView, to typed fields for
 * ribbon banner rows, a calendar, an action view, a detail layout, a center image, image banners,
 * a notice view, a secret reward view and a share button. inflate loads the layout and passes the
 * root to bind; bind resolves ten children by ID one after another and builds the holder only once
 * all are found. Any absent child stops binding with an exception naming it, so a holder never has
 * a null field.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarSequenceView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActionView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.SecretReward;
import com.zenvitec.booster.internal.library.ui.Button;

import androidx.viewbinding.ViewBindings;

public final class BstAttendanceCampaignV2ViewBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, so callers can use scroll methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bottomRibbonBannerLayout;

  @NonNull
  public final CalendarSequenceView calendarView;

  @NonNull
  public final CampaignActionView campaignActionView;

  @NonNull
  public final LinearLayout campaignDetailLayout;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final ImageBanners imageBanners;

  @NonNull
  public final CampaignNoticeView noticeView;

  @NonNull
  public final SecretReward secretReward;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final LinearLayout topRibbonBannerLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BstAttendanceCampaignV2ViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomRibbonBannerLayout, @NonNull CalendarSequenceView calendarView,
      @NonNull CampaignActionView campaignActionView, @NonNull LinearLayout campaignDetailLayout,
      @NonNull ImageView centerImageView, @NonNull ImageBanners imageBanners,
      @NonNull CampaignNoticeView noticeView, @NonNull SecretReward secretReward,
      @NonNull Button shareButton, @NonNull LinearLayout topRibbonBannerLayout) {
    this.rootView = rootView;
    this.bottomRibbonBannerLayout = bottomRibbonBannerLayout;
    this.calendarView = calendarView;
    this.campaignActionView = campaignActionView;
    this.campaignDetailLayout = campaignDetailLayout;
    this.centerImageView = centerImageView;
    this.imageBanners = imageBanners;
    this.noticeView = noticeView;
    this.secretReward = secretReward;
    this.shareButton = shareButton;
    this.topRibbonBannerLayout = topRibbonBannerLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BstAttendanceCampaignV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstAttendanceCampaignV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the ScrollView root; attachment
    // is left to the next step so the root is what gets bound.
    View root = inflater.inflate(R.layout.bst_attendance_campaign_v2_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstAttendanceCampaignV2ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten required lookups run in declaration order and leave at the first null, with id
    // holding that view's ID. Example: if noticeView and shareButton are both absent, the
    // exception names noticeView only, and shareButton is never looked up.
    missingId: {
      id = R.id.bottomRibbonBannerLayout;
      LinearLayout bottomRibbonBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRibbonBannerLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarSequenceView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.campaignActionView;
      CampaignActionView campaignActionView = ViewBindings.findChildViewById(rootView, id);
      if (campaignActionView == null) {
        break missingId;
      }

      id = R.id.campaignDetailLayout;
      LinearLayout campaignDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailLayout == null) {
        break missingId;
      }

      id = R.id.centerImageView;
      ImageView centerImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      // The custom view types are matched by the assignment, so a view with this ID but another
      // type would fail with ClassCastException instead of the missing-view path.
      id = R.id.imageBanners;
      ImageBanners imageBanners = ViewBindings.findChildViewById(rootView, id);
      if (imageBanners == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.secretReward;
      SecretReward secretReward = ViewBindings.findChildViewById(rootView, id);
      if (secretReward == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.topRibbonBannerLayout;
      LinearLayout topRibbonBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRibbonBannerLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ScrollView throws
      // ClassCastException here.
      return new BstAttendanceCampaignV2ViewBinding((ScrollView) rootView,
          bottomRibbonBannerLayout, calendarView, campaignActionView, campaignDetailLayout,
          centerImageView, imageBanners, noticeView, secretReward, shareButton,
          topRibbonBannerLayout);
    }
    // The stored ID becomes a resource name so the exception text identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
