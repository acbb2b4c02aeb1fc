/*
 * Binds a banner item layout, whose root is a CardView, to typed fields for a label, a text
 * container, two title texts and an image. inflate loads the layout and passes the root to bind,
 * which resolves each child by ID and builds the holder only when all are present. The
 * bannerCardView field and getRoot return the same CardView, so either can be used.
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
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final TextView bannerLabelText;

  @NonNull
  public final LinearLayout bannerTextContainer;

  @NonNull
  public final TextView bannerTitleFirstText;

  @NonNull
  public final TextView bannerTitleSecondText;

  @NonNull
  public final ImageView imageView;

  private BstBannerItemBinding(@NonNull CardView rootView, @NonNull CardView bannerCardView,
      @NonNull TextView bannerLabelText, @NonNull LinearLayout bannerTextContainer,
      @NonNull TextView bannerTitleFirstText, @NonNull TextView bannerTitleSecondText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerLabelText = bannerLabelText;
    this.bannerTextContainer = bannerTextContainer;
    this.bannerTitleFirstText = bannerTitleFirstText;
    this.bannerTitleSecondText = bannerTitleSecondText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller, for example a list adapter, decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params come from it, while false returns the card itself for
    // binding.
    View root = inflater.inflate(R.layout.bst_banner_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById looks only below the root, so the card is taken by cast; this step never
      // triggers the missing-view path, but a root of another type throws ClassCastException
      // before any lookup.
      CardView bannerCardView = (CardView) rootView;

      // From here id tracks the lookup in progress, so after a break it names the first missing
      // view. Example: if bannerLabelText and bannerTextContainer are found but
      // bannerTitleFirstText is not, the exception names bannerTitleFirstText.
      id = R.id.bannerLabelText;
      TextView bannerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabelText == null) {
        break missingId;
      }

      id = R.id.bannerTextContainer;
      LinearLayout bannerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextContainer == null) {
        break missingId;
      }

      id = R.id.bannerTitleFirstText;
      TextView bannerTitleFirstText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleFirstText == null) {
        break missingId;
      }

      id = R.id.bannerTitleSecondText;
      TextView bannerTitleSecondText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleSecondText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new BstBannerItemBinding((CardView) rootView, bannerCardView, bannerLabelText,
          bannerTextContainer, bannerTitleFirstText, bannerTitleSecondText, imageView);
    }
    // Resolves the stored ID to its resource name so the message shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
