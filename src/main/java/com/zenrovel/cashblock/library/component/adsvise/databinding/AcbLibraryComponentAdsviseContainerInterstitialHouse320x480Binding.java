/*
 * Binds the inflated house interstitial layout to its one image, so callers reach the image
 * through a field rather than a lookup. inflate() builds the layout, adds it to a parent if asked,
 * and hands the root to bind(). bind() finds the image by id and throws if the image is absent.
 * The layout root must be a FrameLayout, because bind() casts to it.
 */
package com.zenrovel.cashblock.library.component.adsvise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovel.cashblock.library.component.adsvise.R;

/**
 * View binding for the 320x480 house interstitial: one image.
 */
public final class AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView interstitialHouseContent;

  private AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView interstitialHouseContent) {
    this.rootView = rootView;
    this.interstitialHouseContent = interstitialHouseContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so bind() always gets
    // the layout's own root and not the parent. The parent is still passed so that its layout
    // params apply.
    View root = inflater.inflate(R.layout.acb_library_component_adsvise_container_interstitial_house_320x480, parent,
        false);
    if (attachToParent) {
      // A caller passing true must also pass a parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding bind(@NonNull View rootView) {
    int id = R.id.interstitial_house_content;
    ImageView interstitialHouseContent = ViewBindings.findChildViewById(rootView, id);
    if (interstitialHouseContent == null) {
      // A missing child is reported by its full resource name inside a NullPointerException, so
      // the message says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding((FrameLayout) rootView,
        interstitialHouseContent);
  }
}
