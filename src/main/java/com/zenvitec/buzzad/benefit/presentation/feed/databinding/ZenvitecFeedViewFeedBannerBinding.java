/*
 * Wraps the banner layout, whose FrameLayout root has no child views bound by id, so the binding
 * holds only the root. inflate loads the layout and hands it to bind, which checks for null and
 * casts.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedViewFeedBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  private ZenvitecFeedViewFeedBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedBannerBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name,
    // before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ZenvitecFeedViewFeedBannerBinding((FrameLayout) rootView);
  }
}
