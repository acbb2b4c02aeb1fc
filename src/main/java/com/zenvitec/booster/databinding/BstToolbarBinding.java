/*
 * Binds the toolbar layout: a ConstraintLayout root with a sharing icon, a back icon and a title
 * text. Both inflate overloads delegate to bind. bind resolves the three ids in a fixed order and
 * returns a binding only when all are found; otherwise it throws.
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

public final class BstToolbarBinding {
  private final ConstraintLayout rootView;

  /**
   * Plain ImageView; this binding attaches no click listener, so the caller wires up any action.
   */
  public final ImageView sharingButton;

  public final ImageView toolbarBackButton;

  public final TextView toolbarTitleTextView;

  private BstToolbarBinding(ConstraintLayout rootView, ImageView sharingButton,
      ImageView toolbarBackButton, TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.sharingButton = sharingButton;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the toolbar view itself.
   */
  public static BstToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must not be null, because addView is called on
   * it.
   */
  public static BstToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstToolbarBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Lookups run sharingButton, toolbarBackButton, toolbarTitleTextView; the first null leaves id
    // at that entry and skips the rest. For example, a layout lacking only the back icon reports
    // toolbarBackButton.
    missingId: {
      id = R.id.sharingButton;
      ImageView sharingButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharingButton == null) {
        break missingId;
      }

      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      TextView toolbarTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new BstToolbarBinding((ConstraintLayout) rootView, sharingButton, toolbarBackButton,
          toolbarTitleTextView);
    }
    // The exception message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
