/*
 * Binds the point redemption history fragment layout: a ConstraintLayout root with an ErrorView, a
 * RecyclerView and a ProgressBar. Both inflate overloads create the tree and pass it to bind. bind
 * resolves the three children by id in order and throws a NullPointerException naming the first
 * one that is absent, so every returned instance has all three views set and never changes them.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

public final class BstFragmentPointRedemptionHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView pointHistoryRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private BstFragmentPointRedemptionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView pointHistoryRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.pointHistoryRecyclerView = pointHistoryRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; attaching it is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, parent only affects layout params. Attaching is done by
    // addView, which throws NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.bst_fragment_point_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentPointRedemptionHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Checked after errorView, so this id is reported only when errorView exists but this
      // RecyclerView does not.
      id = R.id.pointHistoryRecyclerView;
      RecyclerView pointHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must still be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new BstFragmentPointRedemptionHistoryBinding((ConstraintLayout) rootView, errorView,
          pointHistoryRecyclerView, progressBar);
    }
    // Reached only through a break, with id set to the view that was not found; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
