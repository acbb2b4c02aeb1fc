/*
 * Binds the boxed information layout, a LinearLayout holding a card, an image and three text
 * views, to typed fields. Both inflate overloads end in bind, which may also be called directly on
 * a view inflated elsewhere. bind needs all five children present and of their cast types. The
 * first one missing, in lookup order, is named in the thrown NullPointerException.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstBoxedInformationViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView infoCardView;

  @NonNull
  public final TextView infoDenominatorTextView;

  @NonNull
  public final TextView infoGuideTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  private BstBoxedInformationViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView infoCardView, @NonNull TextView infoDenominatorTextView,
      @NonNull TextView infoGuideTextView, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView) {
    this.rootView = rootView;
    this.infoCardView = infoCardView;
    this.infoDenominatorTextView = infoDenominatorTextView;
    this.infoGuideTextView = infoGuideTextView;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment happens only through the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_boxed_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBoxedInformationViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: a null from any lookup jumps past the return to the error path, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.infoCardView;
      // Each cast throws ClassCastException if the layout gives this id a view of another type.
      CardView infoCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.infoDenominatorTextView;
      TextView infoDenominatorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoDenominatorTextView == null) {
        break missingId;
      }

      id = R.id.infoGuideTextView;
      TextView infoGuideTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoGuideTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; a root of another type fails here after
      // all lookups have passed.
      return new BstBoxedInformationViewBinding((LinearLayout) rootView, infoCardView,
          infoDenominatorTextView, infoGuideTextView, infoImageView, infoTextView);
    }
    // If, say, infoGuideTextView is missing while infoCardView and infoDenominatorTextView were
    // found, id is R.id.infoGuideTextView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
