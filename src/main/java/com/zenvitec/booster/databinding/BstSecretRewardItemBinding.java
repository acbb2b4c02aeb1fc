/*
 * Binds one secret reward item layout: a ConstraintLayout root with an image, a reward button
 * typed as a TextView, and a title. The inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the three ids in field order and either returns a binding with all fields
 * set or throws an exception naming the first missing id.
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

public final class BstSecretRewardItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView rewardButton;

  public final TextView title;

  private BstSecretRewardItemBinding(ConstraintLayout rootView, ImageView image,
      TextView rewardButton, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.rewardButton = rewardButton;
    this.title = title;
  }

  /**
   * Same object as getRootLayout, typed as View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static BstSecretRewardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the view gets layout params suited to that parent but
   * stays unattached until the caller adds it.
   */
  public static BstSecretRewardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_secret_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstSecretRewardItemBinding bind(View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed: image,
    // rewardButton or title, checked in that order.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child was found by this point. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new BstSecretRewardItemBinding((ConstraintLayout) rootView, image, rewardButton, title);
    }
    // Converts the numeric id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
