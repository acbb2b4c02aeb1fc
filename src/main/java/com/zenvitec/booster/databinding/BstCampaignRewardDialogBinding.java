/*
 * Binds the reward dialog layout: a ConstraintLayout root holding a close image, a confirm text
 * view, a description and a title. inflate creates the tree and hands it to bind, which resolves
 * four children by id in order and throws a NullPointerException naming the first one not found.
 * The root is also exposed as the public rewardDialogLayout field, so getRoot and that field
 * return the same object.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

public final class BstCampaignRewardDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout rewardDialogLayout;

  @NonNull
  public final TextView titleTextView;

  private BstCampaignRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView confirmButton,
      @NonNull TextView descriptionTextView, @NonNull ConstraintLayout rewardDialogLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.rewardDialogLayout = rewardDialogLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView attaches when asked and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.bst_campaign_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignRewardDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // This step leaves id untouched, so if titleTextView then fails, the message names
      // R.id.titleTextView and not this layout.
      ConstraintLayout rewardDialogLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rewardDialogLayout; a root of
      // another type throws ClassCastException.
      return new BstCampaignRewardDialogBinding((ConstraintLayout) rootView, closeImageView,
          confirmButton, descriptionTextView, rewardDialogLayout, titleTextView);
    }
    // Converts the last id tried into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
