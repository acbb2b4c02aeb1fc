/*
 * Holds typed references into the bst_page_entry_view layout: its ConstraintLayout root, two text
 * views and two image views. bind checks each child id in turn, stops at the first one not found
 * and throws with its resource name; otherwise it builds the object from the found views. The root
 * appears both behind getRoot and as the public pageEntryView field, both taken from the same cast
 * of the view given to bind.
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

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstPageEntryViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView campaignLabelTextView;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Same object as the root; it is filled by casting the bound view, because the child search in
   * bind never examines the root itself.
   */
  @NonNull
  public final ConstraintLayout pageEntryView;

  @NonNull
  public final ImageView tabButtonImageView;

  private BstPageEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView campaignLabelTextView, @NonNull TextView campaignNameTextView,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout pageEntryView,
      @NonNull ImageView tabButtonImageView) {
    this.rootView = rootView;
    this.campaignLabelTextView = campaignLabelTextView;
    this.campaignNameTextView = campaignNameTextView;
    this.iconImageView = iconImageView;
    this.pageEntryView = pageEntryView;
    this.tabButtonImageView = tabButtonImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstPageEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and has no parent from
    // which to take layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPageEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_page_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPageEntryViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.campaignLabelTextView;
      TextView campaignLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignLabelTextView == null) {
        break missingId;
      }

      id = R.id.campaignNameTextView;
      TextView campaignNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignNameTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The cast happens before the tabButtonImageView lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when that later child is also absent.
      ConstraintLayout pageEntryView = (ConstraintLayout) rootView;

      id = R.id.tabButtonImageView;
      ImageView tabButtonImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabButtonImageView == null) {
        break missingId;
      }

      return new BstPageEntryViewBinding((ConstraintLayout) rootView, campaignLabelTextView,
          campaignNameTextView, iconImageView, pageEntryView, tabButtonImageView);
    }
    // Reached only through a break; the NullPointerException carries the resource name, ending in
    // id/tabButtonImageView, for example, if that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
