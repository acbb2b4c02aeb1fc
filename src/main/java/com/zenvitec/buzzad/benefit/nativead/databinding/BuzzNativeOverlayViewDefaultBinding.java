/*
 * Gives typed access to the views of the buzz_native_overlay_view_default layout: a
 * ConstraintLayout root holding a description text, an image, a Lottie animation and two Space
 * views. inflate builds the layout, attaches it to a parent on request, and delegates to bind.
 * bind resolves each child by id in declaration order and returns the binding, or throws a
 * NullPointerException naming the first id that failed.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.airbnb.lottie.LottieAnimationView;

public final class BuzzNativeOverlayViewDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root view here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout overlayContentView;

  @NonNull
  public final Space overlayDescriptionDivider;

  @NonNull
  public final AppCompatTextView overlayDescriptionTextView;

  @NonNull
  public final Space overlayImageDivider;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final LottieAnimationView overlayLottieView;

  private BuzzNativeOverlayViewDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayContentView, @NonNull Space overlayDescriptionDivider,
      @NonNull AppCompatTextView overlayDescriptionTextView, @NonNull Space overlayImageDivider,
      @NonNull ImageView overlayImageView, @NonNull LottieAnimationView overlayLottieView) {
    this.rootView = rootView;
    this.overlayContentView = overlayContentView;
    this.overlayDescriptionDivider = overlayDescriptionDivider;
    this.overlayDescriptionTextView = overlayDescriptionTextView;
    this.overlayImageDivider = overlayImageDivider;
    this.overlayImageView = overlayImageView;
    this.overlayLottieView = overlayLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzNativeOverlayViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzNativeOverlayViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attachment happens in the next step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.buzz_native_overlay_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzNativeOverlayViewDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check runs.
      ConstraintLayout overlayContentView = (ConstraintLayout) rootView;

      // Lookups run divider, text, divider, image, Lottie; the first null exits the block with id
      // still pointing at that lookup.
      id = R.id.overlayDescriptionDivider;
      Space overlayDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (overlayDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.overlayDescriptionTextView;
      AppCompatTextView overlayDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (overlayDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.overlayImageDivider;
      Space overlayImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageDivider == null) {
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

      return new BuzzNativeOverlayViewDefaultBinding((ConstraintLayout) rootView,
          overlayContentView, overlayDescriptionDivider, overlayDescriptionTextView,
          overlayImageDivider, overlayImageView, overlayLottieView);
    }
    // For example, if overlayImageDivider and overlayLottieView are both absent, id was last set
    // to the divider's id before the break, so the message names overlayImageDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
