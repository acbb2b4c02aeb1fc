/*
 * Binds the container layout for native ads in the feed, whose only bound view is its FrameLayout
 * root. No child views are looked up, so bind cannot fail for a missing id. inflate creates the
 * view detached, attaches it to the parent only when asked, and passes it to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedViewFeedSdkAdContainerBinding implements ViewBinding {
  private final FrameLayout root;

  private ZenvitecFeedViewFeedSdkAdContainerBinding(FrameLayout root) {
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZenvitecFeedViewFeedSdkAdContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedSdkAdContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_sdk_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedSdkAdContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly even though it is annotated @NonNull, since the
    // annotation is not checked at runtime. A root that is not a FrameLayout fails at the cast
    // below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZenvitecFeedViewFeedSdkAdContainerBinding((FrameLayout) rootView);
  }
}
