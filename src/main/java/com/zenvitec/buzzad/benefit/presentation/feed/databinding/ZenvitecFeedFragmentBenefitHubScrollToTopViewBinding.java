/*
 * Binds the scroll-to-top layout, a CardView root that holds one ImageView; inflate builds the
 * layout, and bind checks that the icon exists before it returns the binding.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView scrollToTopIcon;

  private ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding(@NonNull CardView rootView,
      @NonNull ImageView scrollToTopIcon) {
    this.rootView = rootView;
    this.scrollToTopIcon = scrollToTopIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card itself, which is added to parent only when
    // attachToParent is true, so a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_scroll_to_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.scrollToTopIcon;
      ImageView scrollToTopIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopIcon == null) {
        break missingId;
      }

      // The root passed in must be a CardView, or this cast throws ClassCastException even though
      // the icon was found.
      return new ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding((CardView) rootView,
          scrollToTopIcon);
    }
    // Only the scrollToTopIcon lookup can break out, so this message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
