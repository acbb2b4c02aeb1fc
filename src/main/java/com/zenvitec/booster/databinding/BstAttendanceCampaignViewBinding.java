/*
 * Binds the first attendance campaign layout, whose root is a ScrollView, to six typed fields: a
 * calendar, an action view, a detail layout, an info view, a center image and a notice view.
 * inflate loads the layout and passes its root to bind; bind resolves each child by ID in a fixed
 * order and builds the holder only when every child is present. A missing child ends binding with
 * an exception naming it, so every field of a returned holder is non-null.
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
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignInfoView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;

import androidx.viewbinding.ViewBindings;

public final class BstAttendanceCampaignViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarSequenceView calendarView;

  @NonNull
  public final CampaignActionView campaignActionView;

  @NonNull
  public final LinearLayout campaignDetailLayout;

  @NonNull
  public final CampaignInfoView campaignInfoView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final CampaignNoticeView noticeView;

  /**
   * Private, so every instance comes from bind with all arguments checked.
   */
  private BstAttendanceCampaignViewBinding(@NonNull ScrollView rootView,
      @NonNull CalendarSequenceView calendarView,
      @NonNull CampaignActionView campaignActionView, @NonNull LinearLayout campaignDetailLayout,
      @NonNull CampaignInfoView campaignInfoView, @NonNull ImageView centerImageView,
      @NonNull CampaignNoticeView noticeView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.campaignActionView = campaignActionView;
    this.campaignDetailLayout = campaignDetailLayout;
    this.campaignInfoView = campaignInfoView;
    this.centerImageView = centerImageView;
    this.noticeView = noticeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BstAttendanceCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstAttendanceCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root that bind needs rather
    // than the parent.
    View root = inflater.inflate(R.layout.bst_attendance_campaign_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstAttendanceCampaignViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves the ID of the first missing view.
    // Example: if calendarView and campaignActionView are found but campaignDetailLayout is not,
    // the exception names campaignDetailLayout and the last three lookups are skipped.
    missingId: {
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

      id = R.id.campaignInfoView;
      // The lookup result is assigned to the custom type directly, so a view with this ID of
      // another class throws ClassCastException instead of taking the missing-view path.
      CampaignInfoView campaignInfoView = ViewBindings.findChildViewById(rootView, id);
      if (campaignInfoView == null) {
        break missingId;
      }

      id = R.id.centerImageView;
      ImageView centerImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-ScrollView root fails here
      // with ClassCastException.
      return new BstAttendanceCampaignViewBinding((ScrollView) rootView, calendarView,
          campaignActionView, campaignDetailLayout, campaignInfoView, centerImageView, noticeView);
    }
    // The numeric ID becomes its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
