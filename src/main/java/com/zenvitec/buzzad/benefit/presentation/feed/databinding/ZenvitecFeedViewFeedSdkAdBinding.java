/*
 * Binds the native ad item layout of the feed, whose root is a NativeAdView, exposing its
 * call-to-action view, icon, media view with placeholder, sponsored and title rows and text views
 * as final fields. inflate creates the view detached, optionally adds it to the parent, then hands
 * it to bind; bind can also be called alone on a view inflated elsewhere. bind either returns an
 * instance with every field non-null or throws, so callers never see a partly bound object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class ZenvitecFeedViewFeedSdkAdBinding implements ViewBinding {
  private final NativeAdView root;

  public final DefaultCtaView ctaView;

  public final ImageView imageIcon;

  public final MediaView mediaView;

  public final ImageView mediaViewPlaceHolder;

  public final NativeAdView nativeAdContainerView;

  public final LinearLayout sponsoredLayout;

  public final TextView textDescription;

  public final TextView textTitle;

  public final LinearLayout titleLayout;

  private ZenvitecFeedViewFeedSdkAdBinding(NativeAdView root, DefaultCtaView ctaView,
      ImageView imageIcon, MediaView mediaView, ImageView mediaViewPlaceHolder,
      NativeAdView nativeAdContainerView, LinearLayout sponsoredLayout, TextView textDescription,
      TextView textTitle, LinearLayout titleLayout) {
    this.root = root;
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

  @Override
  public NativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static ZenvitecFeedViewFeedSdkAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedSdkAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, if given, only sets layout
    // params. addView attaches the view afterwards when requested, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_sdk_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedSdkAdBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id = R.id.ctaView;
    // Lookups run in this fixed order and stop at the first null, so only the first missing view
    // is reported. With ctaView and imageIcon present but mediaView absent, id ends as
    // R.id.mediaView and the exception names that resource.
    DefaultCtaView ctaView = ViewBindings.findChildViewById(rootView, id);
    if (ctaView != null) {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon != null) {
        id = R.id.mediaView;
        MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
        if (mediaView != null) {
          id = R.id.mediaViewPlaceHolder;
          ImageView mediaViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
          if (mediaViewPlaceHolder != null) {
            // No lookup is needed here: the container is the root view itself, cast to
            // NativeAdView, so nativeAdContainerView and getRoot() refer to one object.
            NativeAdView nativeAdContainerView = (NativeAdView) rootView;

            id = R.id.sponsoredLayout;
            LinearLayout sponsoredLayout = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredLayout != null) {
              id = R.id.textDescription;
              TextView textDescription = ViewBindings.findChildViewById(rootView, id);
              if (textDescription != null) {
                id = R.id.textTitle;
                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                  id = R.id.titleLayout;
                  LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                  if (titleLayout != null) {
                    // Reached only when all eight child lookups succeed.
                    return new ZenvitecFeedViewFeedSdkAdBinding((NativeAdView) rootView, ctaView,
                        imageIcon, mediaView, mediaViewPlaceHolder, nativeAdContainerView,
                        sponsoredLayout, textDescription, textTitle, titleLayout);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message. It runs
    // only on the failure path, when one of the nested checks above has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
