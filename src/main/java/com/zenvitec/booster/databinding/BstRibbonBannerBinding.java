/*
 * Binds the ribbon banner layout: a ConstraintLayout root with two TextViews exposed as button and
 * title. Both inflate overloads end in bind, which looks up button and then title and throws an
 * exception naming the first one that is missing.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstRibbonBannerBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  public final TextView button;

  public final TextView title;

  private BstRibbonBannerBinding(ConstraintLayout rootView, TextView button,
      TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static BstRibbonBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from addView. When attachToParent is false, the
   * parent only supplies layout params.
   */
  public static BstRibbonBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_ribbon_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstRibbonBannerBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // If button is missing, id stays R.id.button and title is never looked up.
    missingId: {
      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BstRibbonBannerBinding((ConstraintLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
