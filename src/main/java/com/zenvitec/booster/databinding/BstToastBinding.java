/*
 * Binds the toast layout: a FrameLayout root wrapping a CardView and a TextView, exposed as
 * snackBarParent and snackBarText. Both inflate overloads pass the new root to bind. bind resolves
 * the two ids in that order and throws NullPointerException naming the first one not found.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstToastBinding {
  private final FrameLayout rootView;

  public final CardView snackBarParent;

  public final TextView snackBarText;

  private BstToastBinding(FrameLayout rootView, CardView snackBarParent,
      TextView snackBarText) {
    this.rootView = rootView;
    this.snackBarParent = snackBarParent;
    this.snackBarText = snackBarText;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static BstToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added to it only after
   * inflation, and bind still receives the root of this layout.
   */
  public static BstToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstToastBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // The card is checked first, so a layout missing both views reports snackBarParent.
    missingId: {
      id = R.id.snackBarParent;
      CardView snackBarParent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (snackBarParent == null) {
        break missingId;
      }

      id = R.id.snackBarText;
      TextView snackBarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even though both children were
      // found.
      return new BstToastBinding((FrameLayout) rootView, snackBarParent, snackBarText);
    }
    // The lookup throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
