/*
 * Wraps the inflated in-app message layout so callers reach its close button, close text, image
 * list, optional frame and skip-today text through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each child by ID and builds the holder once. All
 * fields are final, so the set of views is fixed for the life of the holder. A missing required
 * child makes bind throw instead of returning a partly filled holder.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstActivityInAppMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * Nullable because bind stores whatever the lookup returns for this ID without checking it, so
   * callers must test it before use.
   */
  @Nullable
  public final FrameLayout inAppMessageFrameLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView skipTodayTextView;

  private BstActivityInAppMessageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView closeButton, @NonNull TextView closeTextView,
      @NonNull RecyclerView imageRecyclerView, @Nullable FrameLayout inAppMessageFrameLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView skipTodayTextView) {
    this.rootView_ = rootView_;
    this.closeButton = closeButton;
    this.closeTextView = closeTextView;
    this.imageRecyclerView = imageRecyclerView;
    this.inAppMessageFrameLayout = inAppMessageFrameLayout;
    this.rootView = rootView;
    this.skipTodayTextView = skipTodayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; false keeps the returned View as
    // the inflated root rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.bst_activity_in_app_message, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityInAppMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup stores its ID in id before the null check, so a break leaves the ID of
    // the first missing view. Example: if closeButton is found but closeTextView is not, id holds
    // R.id.closeTextView when the message is built.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      FrameLayout inAppMessageFrameLayout = ViewBindings.findChildViewById(rootView, R.id.inAppMessageFrameLayout);

      // findChildViewById searches the root's children, so the root is taken by cast; a root that
      // is not a ConstraintLayout throws ClassCastException instead of the missing-view exception.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.skipTodayTextView;
      TextView skipTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTodayTextView == null) {
        break missingId;
      }

      return new BstActivityInAppMessageBinding((ConstraintLayout) rootView, closeButton,
          closeTextView, imageRecyclerView, inAppMessageFrameLayout, rootView_, skipTodayTextView);
    }
    // getResourceName turns the numeric ID into its qualified resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
