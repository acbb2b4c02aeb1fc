/*
 * Binds one toolbar menu item of the feed: a ConstraintLayout root holding a menu icon, a
 * notificationBadge image, and a count badge made of a layout, a text and the
 * countNotificationBadgeNinePlus image. inflate creates the view detached, attaches it when asked
 * and delegates to bind, which resolves the five children in order. The result is either a fully
 * populated, immutable binding or a NullPointerException naming the first view that could not be
 * found. The binding holds no logic for which badge is shown.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedViewFeedToolbarMenuItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView countNotificationBadge;

  public final LinearLayout countNotificationBadgeLayout;

  public final ImageView countNotificationBadgeNinePlus;

  public final ImageView menuIcon;

  public final ImageView notificationBadge;

  private ZenvitecFeedViewFeedToolbarMenuItemBinding(ConstraintLayout root,
      TextView countNotificationBadge, LinearLayout countNotificationBadgeLayout,
      ImageView countNotificationBadgeNinePlus, ImageView menuIcon, ImageView notificationBadge) {
    this.root = root;
    this.countNotificationBadge = countNotificationBadge;
    this.countNotificationBadgeLayout = countNotificationBadgeLayout;
    this.countNotificationBadgeNinePlus = countNotificationBadgeNinePlus;
    this.menuIcon = menuIcon;
    this.notificationBadge = notificationBadge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZenvitecFeedViewFeedToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedToolbarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while the parent still supplies layout params.
    // addView then attaches the view only if requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_toolbar_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedToolbarMenuItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id = R.id.countNotificationBadge;
    // The lookups nest in declaration order, so the reported id is the first missing one. For a
    // layout lacking both countNotificationBadgeNinePlus and menuIcon, id stops at
    // R.id.countNotificationBadgeNinePlus and menuIcon is never searched.
    TextView countNotificationBadge = ViewBindings.findChildViewById(rootView, id);
    if (countNotificationBadge != null) {
      id = R.id.countNotificationBadgeLayout;
      LinearLayout countNotificationBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countNotificationBadgeLayout != null) {
        id = R.id.countNotificationBadgeNinePlus;
        ImageView countNotificationBadgeNinePlus = ViewBindings.findChildViewById(rootView, id);
        if (countNotificationBadgeNinePlus != null) {
          id = R.id.menuIcon;
          ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
          if (menuIcon != null) {
            id = R.id.notificationBadge;
            ImageView notificationBadge = ViewBindings.findChildViewById(rootView, id);
            if (notificationBadge != null) {
              // All five children were found at this point. The cast to ConstraintLayout fails
              // with ClassCastException if the layout's root has another type.
              return new ZenvitecFeedViewFeedToolbarMenuItemBinding((ConstraintLayout) rootView,
                  countNotificationBadge, countNotificationBadgeLayout, countNotificationBadgeNinePlus,
                  menuIcon, notificationBadge);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
