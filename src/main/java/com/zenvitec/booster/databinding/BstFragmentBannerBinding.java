/*
 * Binds the banner fragment layout: a FrameLayout root holding a CardView, a TextView, a
 * RecyclerView, an ErrorView and a ProgressBar. Both inflate overloads build the tree and pass it
 * to bind, which resolves the five children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The binding only holds these references;
 * callers reach the views through the public fields and getRoot.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

public final class BstFragmentBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerIndexCardView;

  @NonNull
  public final TextView bannerIndexTextView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  private BstFragmentBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView bannerIndexCardView, @NonNull TextView bannerIndexTextView,
      @NonNull RecyclerView bannerRecyclerView, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bannerIndexCardView = bannerIndexCardView;
    this.bannerIndexTextView = bannerIndexTextView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. If attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bst_fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The card is checked before the text view, and both are searched from rootView, not from
      // the card, so the text view is found wherever it sits below the root.
      id = R.id.bannerIndexCardView;
      CardView bannerIndexCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndexCardView == null) {
        break missingId;
      }

      id = R.id.bannerIndexTextView;
      TextView bannerIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndexTextView == null) {
        break missingId;
      }

      id = R.id.bannerRecyclerView;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new BstFragmentBannerBinding((FrameLayout) rootView, bannerIndexCardView,
          bannerIndexTextView, bannerRecyclerView, errorView, progressBar);
    }
    // id still holds the lookup that broke out, so the name in the message is the first view in
    // the order above that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
