/*
 * Binds the tooltip layout: a ConstraintLayout root with top and bottom tail images around a text
 * view. The inflate overloads inflate and pass the root to bind. bind checks bottomTailView, takes
 * the root itself as constraintLayout, then checks tooltipTextView and topTailView, and throws an
 * exception naming the first missing id.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstTooltipLayoutBinding {
  private final ConstraintLayout rootView;

  public final ImageView bottomTailView;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object that
   * getRootLayout returns.
   */
  public final ConstraintLayout constraintLayout;

  public final TextView tooltipTextView;

  public final ImageView topTailView;

  private BstTooltipLayoutBinding(ConstraintLayout rootView,
      ImageView bottomTailView, ConstraintLayout constraintLayout,
      TextView tooltipTextView, ImageView topTailView) {
    this.rootView = rootView;
    this.bottomTailView = bottomTailView;
    this.constraintLayout = constraintLayout;
    this.tooltipTextView = tooltipTextView;
    this.topTailView = topTailView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static BstTooltipLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws from addView. Otherwise the parent only shapes
   * the layout params.
   */
  public static BstTooltipLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child and ClassCastException for a root or child of
   * the wrong type.
   */
  public static BstTooltipLayoutBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves the failing id for the message after the
    // block.
    missingId: {
      id = R.id.bottomTailView;
      ImageView bottomTailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTailView == null) {
        break missingId;
      }

      // This cast of the root runs before tooltipTextView and topTailView are looked up. A root
      // that is not a ConstraintLayout therefore throws ClassCastException here, even when those
      // children are missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tooltipTextView;
      TextView tooltipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.topTailView;
      ImageView topTailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topTailView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintLayout, so both fields hold the
      // same object.
      return new BstTooltipLayoutBinding((ConstraintLayout) rootView, bottomTailView,
          constraintLayout, tooltipTextView, topTailView);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
