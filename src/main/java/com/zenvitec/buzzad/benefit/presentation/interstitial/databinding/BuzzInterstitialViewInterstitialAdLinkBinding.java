/*
 * Holds typed references to a link layout whose root is a LinearLayout with an icon and a title
 * text, so callers reach those views without repeated id lookups. Either inflate overload builds
 * the layout and hands the new root to bind. bind can also be called on a view inflated elsewhere.
 * It looks up both children and throws a NullPointerException naming the first one it cannot find.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzInterstitialViewInterstitialAdLinkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView navigationTitleText;

  private BuzzInterstitialViewInterstitialAdLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull TextView navigationTitleText) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.navigationTitleText = navigationTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent while inflate still
    // returns the new root rather than parent. Attaching is then done by hand, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_interstitial_ad_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigationTitleText;
      TextView navigationTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new BuzzInterstitialViewInterstitialAdLinkBinding((LinearLayout) rootView, navigationIcon,
          navigationTitleText);
    }
    // id still holds the lookup that failed. For example, with the icon present but the title
    // missing it is R.id.navigationTitleText, and getResourceName turns it into its
    // package:id/navigationTitleText form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
