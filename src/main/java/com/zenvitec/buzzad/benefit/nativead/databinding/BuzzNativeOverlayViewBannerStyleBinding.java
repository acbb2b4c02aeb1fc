/*
 * Holds typed references to the views of the buzz_native_overlay_view_banner_style layout, whose
 * root is a ConstraintLayout. inflate builds the layout from the LayoutInflater, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each required child by id and either
 * returns a binding or throws naming the first id it could not find.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.airbnb.lottie.LottieAnimationView;

public final class BuzzNativeOverlayViewBannerStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout overlayContentView;

  @NonNull
  public final AppCompatTextView overlayDescriptionTextView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final LottieAnimationView overlayLottieView;

  private BuzzNativeOverlayViewBannerStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayContentView,
      @NonNull AppCompatTextView overlayDescriptionTextView, @NonNull ImageView overlayImageView,
      @NonNull LottieAnimationView overlayLottieView) {
    this.rootView = rootView;
    this.overlayContentView = overlayContentView;
    this.overlayDescriptionTextView = overlayDescriptionTextView;
    this.overlayImageView = overlayImageView;
    this.overlayLottieView = overlayLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzNativeOverlayViewBannerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzNativeOverlayViewBannerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view; the add happens below only when asked. attachToParent true
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.buzz_native_overlay_view_banner_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzNativeOverlayViewBannerStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException, not the missing-view error, if the root is not a
      // ConstraintLayout, since this cast runs before any lookup.
      ConstraintLayout overlayContentView = (ConstraintLayout) rootView;

      id = R.id.overlayDescriptionTextView;
      AppCompatTextView overlayDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (overlayDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.overlayImageView;
      ImageView overlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageView == null) {
        break missingId;
      }

      id = R.id.overlayLottieView;
      LottieAnimationView overlayLottieView = ViewBindings.findChildViewById(rootView, id);
      if (overlayLottieView == null) {
        break missingId;
      }

      return new BuzzNativeOverlayViewBannerStyleBinding((ConstraintLayout) rootView,
          overlayContentView, overlayDescriptionTextView, overlayImageView, overlayLottieView);
    }
    // Reached only via break, with id still set to the lookup that failed; checks run in the order
    // text, image, Lottie, so if both the image and Lottie views are absent the message names
    // overlayImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
