/*
 * Inflates or wraps the campaign result layout and holds typed references to its seven child views
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child once, in a fixed order, and throws as soon as one is absent, so a
 * returned instance never holds a null field. The references are set once in the constructor, and
 * the binding keeps no other state, so callers only read the public fields and getRoot.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.library.ui.ErrorView;

public final class BstCampaignResultViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView campaignImageView;

  @NonNull
  public final TextView campaignLabel;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CampaignNoticeView noticeView;

  @NonNull
  public final ProgressBar progressBar;

  private BstCampaignResultViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView campaignImageView, @NonNull TextView campaignLabel,
      @NonNull TextView campaignName, @NonNull ErrorView errorView,
      @NonNull CampaignNoticeView noticeView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.campaignImageView = campaignImageView;
    this.campaignLabel = campaignLabel;
    this.campaignName = campaignName;
    this.errorView = errorView;
    this.noticeView = noticeView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params for the root, and the
    // attach happens in addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bst_campaign_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same tree whether or not it was attached, because every lookup searches
    // below the root, not the parent.
    return bind(root);
  }

  @NonNull
  public static BstCampaignResultViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id naming the failed view;
      // for example, if bodyText is found but campaignImageView is not, the error reports
      // R.id.campaignImageView.
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.campaignImageView;
      ImageView campaignImageView = ViewBindings.findChildViewById(rootView, id);
      if (campaignImageView == null) {
        break missingId;
      }

      id = R.id.campaignLabel;
      TextView campaignLabel = ViewBindings.findChildViewById(rootView, id);
      if (campaignLabel == null) {
        break missingId;
      }

      id = R.id.campaignName;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every constructor argument is non-null.
      return new BstCampaignResultViewBinding((ConstraintLayout) rootView, bodyText,
          campaignImageView, campaignLabel, campaignName, errorView, noticeView, progressBar);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package-qualified name for the message, and throwing here means no partly filled binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
