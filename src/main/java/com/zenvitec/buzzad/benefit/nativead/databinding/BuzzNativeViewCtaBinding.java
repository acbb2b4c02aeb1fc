/*
 * Binds the buzz_native_view_cta layout, a LinearLayout root containing a reward image, a plain
 * View named rewardPadding, a call-to-action text and a reward text. inflate creates the view
 * tree, attaches it to a parent when asked, then calls bind, which looks up the four children by
 * id and throws naming the first one it cannot find.
 */
package com.zenvitec.buzzad.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.media.ParticipatableImageView;

public final class BuzzNativeViewCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParticipatableImageView imageReward;

  /**
   * Typed only as View, so any widget carrying this id in the layout is accepted.
   */
  @NonNull
  public final View rewardPadding;

  @NonNull
  public final TextView textCta;

  @NonNull
  public final TextView textReward;

  private BuzzNativeViewCtaBinding(@NonNull LinearLayout rootView,
      @NonNull ParticipatableImageView imageReward, @NonNull View rewardPadding,
      @NonNull TextView textCta, @NonNull TextView textReward) {
    this.rootView = rootView;
    this.imageReward = imageReward;
    this.rewardPadding = rewardPadding;
    this.textCta = textCta;
    this.textReward = textReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzNativeViewCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzNativeViewCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.buzz_native_view_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzNativeViewCtaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageReward;
      ParticipatableImageView imageReward = ViewBindings.findChildViewById(rootView, id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.rewardPadding;
      View rewardPadding = ViewBindings.findChildViewById(rootView, id);
      if (rewardPadding == null) {
        break missingId;
      }

      id = R.id.textCta;
      TextView textCta = ViewBindings.findChildViewById(rootView, id);
      if (textCta == null) {
        break missingId;
      }

      id = R.id.textReward;
      TextView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      // The root is cast after all lookups, so with a missing child the missing-view error wins
      // over a ClassCastException for a root that is not a LinearLayout.
      return new BuzzNativeViewCtaBinding((LinearLayout) rootView, imageReward, rewardPadding,
          textCta, textReward);
    }
    // Reached only by break; the order is imageReward, rewardPadding, textCta, textReward, so id
    // names the earliest absent one, for example textCta when both texts are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
