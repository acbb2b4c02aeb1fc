/*
 * Binds the native ad item layout, whose root is itself a NativeAdView, to typed fields for the
 * CTA, icon, media view and its placeholder, the sponsored and title layouts, and two text views.
 * inflate loads the layout and passes the root to bind. bind resolves eight children by id in
 * order and stops at the first one missing, reporting it through a NullPointerException with its
 * resource name. The container field needs no lookup: it is the root cast to NativeAdView, so it
 * and getRoot refer to the same object.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedViewFeedAdBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final DefaultCtaView ctaView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ImageView mediaViewPlaceHolder;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final NativeAdView nativeAdContainerView;

  @NonNull
  public final LinearLayout sponsoredLayout;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private ZenvitecFeedViewFeedAdBinding(@NonNull NativeAdView rootView,
      @NonNull DefaultCtaView ctaView, @NonNull ImageView imageIcon, @NonNull MediaView mediaView,
      @NonNull ImageView mediaViewPlaceHolder, @NonNull NativeAdView nativeAdContainerView,
      @NonNull LinearLayout sponsoredLayout, @NonNull TextView textDescription,
      @NonNull TextView textTitle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.ctaView = ctaView;
    this.imageIcon = imageIcon;
    this.mediaView = mediaView;
    this.mediaViewPlaceHolder = mediaViewPlaceHolder;
    this.nativeAdContainerView = nativeAdContainerView;
    this.sponsoredLayout = sponsoredLayout;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the NativeAdView passed to bind or inflated, so callers get the ad view type without a
   * cast.
   */
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_ad, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // With ctaView and titleLayout both absent, the error names ctaView, the first checked; each
    // id assignment comes right before its lookup so the value read after the block belongs to the
    // missing view.
    missingId: {
      id = R.id.ctaView;
      DefaultCtaView ctaView = ViewBindings.findChildViewById(rootView, id);
      if (ctaView == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.mediaViewPlaceHolder;
      ImageView mediaViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPlaceHolder == null) {
        break missingId;
      }

      // The root serves as the ad container, so no id is set for it; a root that is not a
      // NativeAdView fails here with ClassCastException, after the first four children were found.
      NativeAdView nativeAdContainerView = (NativeAdView) rootView;

      id = R.id.sponsoredLayout;
      LinearLayout sponsoredLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLayout == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ZenvitecFeedViewFeedAdBinding((NativeAdView) rootView, ctaView, imageIcon, mediaView,
          mediaViewPlaceHolder, nativeAdContainerView, sponsoredLayout, textDescription, textTitle,
          titleLayout);
    }
    // The resource name includes package and type, so the message reads like package:id/textTitle
    // for a missing title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
