/*
 * Binds the stamp item layout: a LinearLayout root holding a bottom TextView and a center
 * ImageView. Callers inflate through either overload or call bind on an existing view. bind checks
 * bottomTextView and then centerIconImageView and throws NullPointerException on the first one
 * that is absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstStampItemBinding {
  private final LinearLayout rootView;

  public final TextView bottomTextView;

  public final ImageView centerIconImageView;

  private BstStampItemBinding(LinearLayout rootView, TextView bottomTextView,
      ImageView centerIconImageView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.centerIconImageView = centerIconImageView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns an unattached item with no layout params from a parent; the caller adds getRoot where
   * it is needed.
   */
  public static BstStampItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BstStampItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_stamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view inflated elsewhere, as long as its root is a LinearLayout and it contains
   * both ids.
   */
  public static BstStampItemBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // If bottomTextView is missing, id stays at its value and centerIconImageView is not searched.
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.centerIconImageView;
      ImageView centerIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerIconImageView == null) {
        break missingId;
      }

      return new BstStampItemBinding((LinearLayout) rootView, bottomTextView, centerIconImageView);
    }
    // Builds the message from the resource name, not the raw integer, so the missing view can be
    // identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
