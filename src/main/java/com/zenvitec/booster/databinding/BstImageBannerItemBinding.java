/*
 * Wraps the image banner item layout, whose root is itself an ImageView. Because of this, bind
 * does no child lookups, and the binding holds only the root.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.booster.R;

public final class BstImageBannerItemBinding {
  @NonNull
  private final ImageView rootView;

  private BstImageBannerItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BstImageBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_image_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstImageBannerItemBinding bind(@NonNull View rootView) {
    // The root is the only input, so this explicit check is the only way bind reports a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new BstImageBannerItemBinding((ImageView) rootView);
  }
}
