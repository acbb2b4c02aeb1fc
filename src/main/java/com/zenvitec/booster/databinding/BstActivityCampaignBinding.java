/*
 * Binds the campaign screen layout to typed references: a LinearLayout root holding a toolbar, a
 * container, an error view and a progress bar. Both inflate overloads build the layout and then
 * call bind. bind looks up each child by id and either returns a binding holding all of them or
 * throws, naming the first one missing.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;
import com.zenvitec.booster.internal.library.ui.Toolbar;

public final class BstActivityCampaignBinding {
  private final LinearLayout rootView;

  public final Toolbar campaignToolbar;

  public final LinearLayout containerView;

  public final ErrorView errorView;

  public final ProgressBar progressBar;

  private BstActivityCampaignBinding(LinearLayout rootView, Toolbar campaignToolbar, LinearLayout containerView, ErrorView errorView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.campaignToolbar = campaignToolbar;
    this.containerView = containerView;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  public View getRoot() {
    return rootView;
  }

  public static BstActivityCampaignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added by hand, so the parent's layout
   * params still apply to the root. parent must not be null when attachToParent is true.
   */
  public static BstActivityCampaignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_activity_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstActivityCampaignBinding bind(View rootView) {
    // id is set before each lookup, so after a break it holds the id of the first view not found,
    // which the message below turns into its resource name.
    int id;
    missingId: {
      id = R.id.campaignToolbar;
      Toolbar campaignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (campaignToolbar == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new BstActivityCampaignBinding((LinearLayout) rootView, campaignToolbar, containerView, errorView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
