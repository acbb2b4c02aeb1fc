/*
 * Binds the bst_fragment_my_rewards layout, a FrameLayout root with a single required LinearLayout
 * child. It is obtained by inflating or by wrapping an existing view. bind fails with a
 * NullPointerException naming the child if the layout lacks it.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

public final class BstFragmentMyRewardsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myRewardsList;

  private BstFragmentMyRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout myRewardsList) {
    this.rootView = rootView;
    this.myRewardsList = myRewardsList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot and supply its layout params through that
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.bst_fragment_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentMyRewardsBinding bind(@NonNull View rootView) {
    // With just one required child there is no labeled block; the id is written directly into both
    // the lookup and the error message.
    LinearLayout myRewardsList = ViewBindings.findChildViewById(rootView, R.id.myRewardsList);
    if (myRewardsList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.myRewardsList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the LinearLayout was found; a root that is not a FrameLayout throws
    // ClassCastException.
    return new BstFragmentMyRewardsBinding((FrameLayout) rootView, myRewardsList);
  }
}
