/*
 * Binds the retry variant of the feed error layout: a ConstraintLayout root with title,
 * description, image and an AppCompatButton for retry. inflate loads the layout and hands the root
 * to bind, which resolves four children by id in order and builds the binding only when all exist.
 * The first id with no view is reported by resource name through a NullPointerException, and the
 * root is cast to ConstraintLayout last.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedViewFeedErrorRetryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedErrorDescriptionView;

  @NonNull
  public final ImageView feedErrorImageView;

  /**
   * The view with this id must be an AppCompatButton or a subclass; findChildViewById returns a
   * generic type, so another class surfaces as ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AppCompatButton feedErrorRetryButton;

  @NonNull
  public final TextView feedErrorTitleView;

  private ZenvitecFeedViewFeedErrorRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedErrorDescriptionView, @NonNull ImageView feedErrorImageView,
      @NonNull AppCompatButton feedErrorRetryButton, @NonNull TextView feedErrorTitleView) {
    this.rootView = rootView;
    this.feedErrorDescriptionView = feedErrorDescriptionView;
    this.feedErrorImageView = feedErrorImageView;
    this.feedErrorRetryButton = feedErrorRetryButton;
    this.feedErrorTitleView = feedErrorTitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the root is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_error_retry, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedErrorRetryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Lookups stop at the first miss: with the retry button and title both absent, the error names
    // feedErrorRetryButton, checked third before the title.
    missingId: {
      id = R.id.feedErrorDescriptionView;
      TextView feedErrorDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorDescriptionView == null) {
        break missingId;
      }

      id = R.id.feedErrorImageView;
      ImageView feedErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorImageView == null) {
        break missingId;
      }

      id = R.id.feedErrorRetryButton;
      AppCompatButton feedErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorRetryButton == null) {
        break missingId;
      }

      id = R.id.feedErrorTitleView;
      TextView feedErrorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorTitleView == null) {
        break missingId;
      }

      return new ZenvitecFeedViewFeedErrorRetryBinding((ConstraintLayout) rootView,
          feedErrorDescriptionView, feedErrorImageView, feedErrorRetryButton, feedErrorTitleView);
    }
    // The message carries the full resource name of the missing child, such as one ending in
    // id/feedErrorTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
