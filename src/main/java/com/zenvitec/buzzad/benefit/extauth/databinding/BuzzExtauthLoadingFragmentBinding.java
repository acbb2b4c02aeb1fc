/*
 * Binds the buzz_extauth_loading_fragment layout, exposing its LinearLayout root and an ImageView
 * named throbber. Both inflate() overloads delegate to bind(), which requires throbber to exist.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvitec.buzzad.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthLoadingFragmentBinding {
  private final LinearLayout rootView;

  public final ImageView throbber;

  private BuzzExtauthLoadingFragmentBinding(LinearLayout rootView,
      ImageView throbber) {
    this.rootView = rootView;
    this.throbber = throbber;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthLoadingFragmentBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthLoadingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_loading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthLoadingFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.throbber;
      ImageView throbber = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // A missing throbber breaks out of the block, so no binding is built and the exception below
      // is thrown instead.
      if (throbber == null) {
        break missingId;
      }

      return new BuzzExtauthLoadingFragmentBinding((LinearLayout) rootView, throbber);
    }
    // id still holds R.id.throbber here, so the message ends with its entry name, for example
    // ...:id/throbber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
