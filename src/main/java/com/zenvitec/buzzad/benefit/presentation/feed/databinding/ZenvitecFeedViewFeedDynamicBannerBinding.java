/*
 * Wraps the dynamic banner layout, whose FrameLayout root is also exposed as the container field,
 * so both references point at one view. inflate loads the layout and passes it to bind, which
 * rejects null and casts, with no child lookups.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedViewFeedDynamicBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; views added to this container become children of the root itself.
   */
  @NonNull
  public final FrameLayout feedDynamicBannerContainer;

  private ZenvitecFeedViewFeedDynamicBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout feedDynamicBannerContainer) {
    this.rootView = rootView;
    this.feedDynamicBannerContainer = feedDynamicBannerContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedDynamicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedDynamicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent requires that parent to
    // be non-null.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_dynamic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedDynamicBannerBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException naming the parameter, instead of passing
    // null into the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done; a root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout feedDynamicBannerContainer = (FrameLayout) rootView;

    return new ZenvitecFeedViewFeedDynamicBannerBinding((FrameLayout) rootView,
        feedDynamicBannerContainer);
  }
}
