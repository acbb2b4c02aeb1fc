/*
 * Binds the stamp campaign layout, a ScrollView root with one LinearLayout child. It follows the
 * same path of inflating and then binding: bind resolves campaignDetailLayout and returns the
 * binding, or throws NullPointerException naming that id.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstStampCampaignViewBinding {
  private final ScrollView rootView;

  public final LinearLayout campaignDetailLayout;

  private BstStampCampaignViewBinding(ScrollView rootView,
      LinearLayout campaignDetailLayout) {
    this.rootView = rootView;
    this.campaignDetailLayout = campaignDetailLayout;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ScrollView getRootLayout() {
    return rootView;
  }

  public static BstStampCampaignViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since addView is called on parent
   * without a check.
   */
  public static BstStampCampaignViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_stamp_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstStampCampaignViewBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // With a single lookup, the labeled block can exit only at campaignDetailLayout, so the
    // exception always names that id.
    missingId: {
      id = R.id.campaignDetailLayout;
      LinearLayout campaignDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailLayout == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ScrollView.
      return new BstStampCampaignViewBinding((ScrollView) rootView, campaignDetailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
