/*
 * Binds the gifticon layout: a FrameLayout root with a close text, an image and the frame that
 * contains the image. bind resolves the three children by id and returns them together, or throws
 * naming the first one missing.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.booster.R;

public final class BstActivityGifticonBinding {
  private final FrameLayout rootView;

  public final TextView closeTextView;

  public final ImageView imageView;

  public final FrameLayout imageViewContainer;

  private BstActivityGifticonBinding(FrameLayout rootView, TextView closeTextView, ImageView imageView, FrameLayout imageViewContainer) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.imageView = imageView;
    this.imageViewContainer = imageViewContainer;
  }

  public View getRoot() {
    return rootView;
  }

  public static BstActivityGifticonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BstActivityGifticonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bst_activity_gifticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstActivityGifticonBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order closeTextView, imageView, imageViewContainer. If the last two are
      // both absent, the message names imageView, the first failure.
      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      FrameLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      return new BstActivityGifticonBinding((FrameLayout) rootView, closeTextView, imageView, imageViewContainer);
    }
    // getResourceName turns the int id back into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
