/*
 * Holds typed references to the point redemption history screen: two frame containers, a
 * swipe-refresh layout, a toolbar and the root ConstraintLayout. inflate loads the layout and
 * passes its root to bind, which checks each required child by ID in turn and builds the holder
 * only when all of them are present. The root is reachable both through getRoot and through the
 * pointRedemptionHistoryActivity field, which hold the same object.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class BstActivityPointRedemptionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout pointContainerView;

  @NonNull
  public final FrameLayout pointHistoryContainerView;

  @NonNull
  public final ConstraintLayout pointRedemptionHistoryActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private BstActivityPointRedemptionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pointContainerView, @NonNull FrameLayout pointHistoryContainerView,
      @NonNull ConstraintLayout pointRedemptionHistoryActivity,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pointContainerView = pointContainerView;
    this.pointHistoryContainerView = pointHistoryContainerView;
    this.pointRedemptionHistoryActivity = pointRedemptionHistoryActivity;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets layout params come from the parent while the
    // inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.bst_activity_point_redemption_history, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise addView is called on null and
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. Example: if the
    // two containers and swipeRefreshLayout are found but the toolbar lookup returns null, the
    // exception names R.id.toolbar.
    missingId: {
      id = R.id.pointContainerView;
      FrameLayout pointContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pointContainerView == null) {
        break missingId;
      }

      id = R.id.pointHistoryContainerView;
      FrameLayout pointHistoryContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryContainerView == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, since findChildViewById searches only below the
      // root; this step can never take the missing-view path, but a root of another type throws
      // ClassCastException.
      ConstraintLayout pointRedemptionHistoryActivity = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BstActivityPointRedemptionHistoryBinding((ConstraintLayout) rootView,
          pointContainerView, pointHistoryContainerView, pointRedemptionHistoryActivity,
          swipeRefreshLayout, toolbar);
    }
    // The numeric ID is resolved to its resource name so the failure points at the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
