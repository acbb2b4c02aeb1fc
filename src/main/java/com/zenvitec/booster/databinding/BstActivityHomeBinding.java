/*
 * Binds the home layout: a LinearLayout root with a toolbar, a swipe-refresh layout and a
 * container for points. Both inflate overloads end in bind, which resolves the three children by
 * id or throws for the first one absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Toolbar;

public final class BstActivityHomeBinding {
  private final LinearLayout rootView;

  public final Toolbar campaignToolbar;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final FrameLayout pointContainerView;

  private BstActivityHomeBinding(LinearLayout rootView, Toolbar campaignToolbar, SwipeRefreshLayout swipeRefreshLayout, FrameLayout pointContainerView) {
    this.rootView = rootView;
    this.campaignToolbar = campaignToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.pointContainerView = pointContainerView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, which leaves the root unattached and without parent
   * layout params.
   */
  public static BstActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BstActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstActivityHomeBinding bind(View rootView) {
    int id;
    // Each check sets id before looking, so a break leaves id naming the missing view. For
    // example, a layout lacking swipeRefreshLayout fails there and never looks up
    // pointContainerView.
    missingId: {
      id = R.id.campaignToolbar;
      Toolbar campaignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (campaignToolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pointContainerView;
      FrameLayout pointContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pointContainerView == null) {
        break missingId;
      }

      return new BstActivityHomeBinding((LinearLayout) rootView, campaignToolbar, swipeRefreshLayout, pointContainerView);
    }
    // The id is turned into a resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
