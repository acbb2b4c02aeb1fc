/*
 * Binds the buzz_extauth_provider_item layout, a LinearLayout root holding an ImageView
 * authProviderIcon and a TextView authProviderName. inflate() builds the tree, and bind() resolves
 * both children or throws, so neither field is null on a constructed binding.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthProviderItemBinding {
  private final LinearLayout rootView;

  public final ImageView authProviderIcon;

  public final TextView authProviderName;

  private BuzzExtauthProviderItemBinding(LinearLayout rootView,
      ImageView authProviderIcon, TextView authProviderName) {
    this.rootView = rootView;
    this.authProviderIcon = authProviderIcon;
    this.authProviderName = authProviderName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthProviderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is then skipped.
   */
  public static BuzzExtauthProviderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_provider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthProviderItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // The icon is checked first; if both views are missing, only authProviderIcon is reported,
      // because the block exits before the name lookup.
      id = R.id.authProviderIcon;
      ImageView authProviderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authProviderIcon == null) {
        break missingId;
      }

      id = R.id.authProviderName;
      TextView authProviderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authProviderName == null) {
        break missingId;
      }

      return new BuzzExtauthProviderItemBinding((LinearLayout) rootView, authProviderIcon,
          authProviderName);
    }
    // id is whichever lookup broke out of the block, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
