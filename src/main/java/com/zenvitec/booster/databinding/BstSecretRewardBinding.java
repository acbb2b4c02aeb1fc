/*
 * Binds the secret reward layout, whose ConstraintLayout root holds two SecretRewardItem views
 * exposed as left and right. Inflation goes through bind, which resolves left before right and
 * throws NullPointerException with the resource name of the first id it does not find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;

import androidx.viewbinding.ViewBindings;

public final class BstSecretRewardBinding {
  private final ConstraintLayout rootView;

  public final SecretRewardItem left;

  public final SecretRewardItem right;

  private BstSecretRewardBinding(ConstraintLayout rootView, SecretRewardItem left,
      SecretRewardItem right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * The result is detached and has no layout params from a parent; add getRoot to a container to
   * display it.
   */
  public static BstSecretRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BstSecretRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_secret_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstSecretRewardBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Order decides the error message: if both items are absent, only left is named, because the
    // block exits at the first check.
    missingId: {
      id = R.id.left;
      SecretRewardItem left = (SecretRewardItem) ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      SecretRewardItem right = (SecretRewardItem) ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Both children are non-null here. A root of another type throws ClassCastException at this
      // cast.
      return new BstSecretRewardBinding((ConstraintLayout) rootView, left, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
