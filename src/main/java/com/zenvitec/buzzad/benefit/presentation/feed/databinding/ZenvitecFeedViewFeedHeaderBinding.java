/*
 * Wraps the inflated feed header layout, a RelativeLayout root holding a reward text view, so
 * callers reach its views through typed fields instead of id lookups. Both inflate overloads end
 * in bind, which resolves the child view and builds the immutable instance.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedViewFeedHeaderBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RelativeLayout rewardLayout;

  public final TextView rewardText;

  private ZenvitecFeedViewFeedHeaderBinding(RelativeLayout root, RelativeLayout rewardLayout,
      TextView rewardText) {
    this.root = root;
    this.rewardLayout = rewardLayout;
    this.rewardText = rewardText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZenvitecFeedViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params here. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedHeaderBinding bind(@NonNull View rootView) {
    // The root is the reward layout itself, so rewardLayout and getRoot() return the same object.
    // A root that is not a RelativeLayout fails here with ClassCastException.
    RelativeLayout rewardLayout = (RelativeLayout) rootView;

    int id = R.id.rewardText;
    TextView rewardText = ViewBindings.findChildViewById(rootView, id);
    if (rewardText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ZenvitecFeedViewFeedHeaderBinding((RelativeLayout) rootView, rewardLayout, rewardText);
  }
}
