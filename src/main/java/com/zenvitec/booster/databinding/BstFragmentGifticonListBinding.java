/*
 * Binds the gifticon list fragment layout: a ConstraintLayout root holding an ErrorView, a
 * RecyclerView and a ProgressBar. Callers obtain it through inflate, which creates the tree and
 * defers to bind, or through bind on an existing view. bind checks the three children one by one
 * and stops at the first gap with a NullPointerException that names it, so no binding is returned
 * with a missing reference.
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

public final class BstFragmentGifticonListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView gifticonRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private BstFragmentGifticonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView gifticonRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.gifticonRecyclerView = gifticonRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentGifticonListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentGifticonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params; the explicit
    // addView below attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.bst_fragment_gifticon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentGifticonListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // errorView is looked up first, so it is the one named when several children are missing at
      // once.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.gifticonRecyclerView;
      RecyclerView gifticonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gifticonRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; a root that is not a ConstraintLayout
      // still fails on this cast.
      return new BstFragmentGifticonListBinding((ConstraintLayout) rootView, errorView,
          gifticonRecyclerView, progressBar);
    }
    // Uses the id from the step that broke out, turning it into a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
