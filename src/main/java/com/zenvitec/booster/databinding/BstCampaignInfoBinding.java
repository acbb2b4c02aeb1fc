/*
 * Binds the campaign info layout to typed fields: two titles, a guide frame with its message, and
 * a tooltip cover with its text. Both inflate overloads end in bind, which can also take a view
 * inflated elsewhere. bind resolves the six children in a fixed order and builds the instance only
 * when every one is found. The first missing id is named in a NullPointerException.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstCampaignInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTitleTextView;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final TextView guideMessageTextView;

  @NonNull
  public final TextView secondTitleTextView;

  @NonNull
  public final LinearLayout tooltipCoverLayout;

  @NonNull
  public final TextView tooltipCoverTextView;

  private BstCampaignInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTitleTextView, @NonNull FrameLayout guideLayout,
      @NonNull TextView guideMessageTextView, @NonNull TextView secondTitleTextView,
      @NonNull LinearLayout tooltipCoverLayout, @NonNull TextView tooltipCoverTextView) {
    this.rootView = rootView;
    this.firstTitleTextView = firstTitleTextView;
    this.guideLayout = guideLayout;
    this.guideMessageTextView = guideMessageTextView;
    this.secondTitleTextView = secondTitleTextView;
    this.tooltipCoverLayout = tooltipCoverLayout;
    this.tooltipCoverTextView = tooltipCoverTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout parameters only; attaching is done once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.bst_campaign_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out here with id holding that view's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.firstTitleTextView;
      TextView firstTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTextView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      // Each cast throws ClassCastException if the layout declares this id with another view type.
      FrameLayout guideLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideMessageTextView;
      TextView guideMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTextView == null) {
        break missingId;
      }

      id = R.id.secondTitleTextView;
      TextView secondTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTextView == null) {
        break missingId;
      }

      id = R.id.tooltipCoverLayout;
      LinearLayout tooltipCoverLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tooltipCoverLayout == null) {
        break missingId;
      }

      id = R.id.tooltipCoverTextView;
      TextView tooltipCoverTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipCoverTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BstCampaignInfoBinding((ConstraintLayout) rootView, firstTitleTextView, guideLayout,
          guideMessageTextView, secondTitleTextView, tooltipCoverLayout, tooltipCoverTextView);
    }
    // For example, with firstTitleTextView and guideLayout found but guideMessageTextView absent,
    // the third lookup breaks, and the message ends with the resource name of
    // R.id.guideMessageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
