/*
 * Binds the buzz_extauth_error_fragment layout: a LinearLayout root holding one required
 * ZenvitecButton, retryButton. Both inflate() overloads route through bind(), which looks the
 * button up and, when it is absent, fails with its resource name.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvitec.buzzad.benefit.extauth.ZenvitecButton;
import com.zenvitec.buzzad.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthErrorFragmentBinding {
  private final LinearLayout rootView;

  public final ZenvitecButton retryButton;

  private BuzzExtauthErrorFragmentBinding(LinearLayout rootView,
      ZenvitecButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthErrorFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthErrorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. When attachToParent is true, the view is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.buzz_extauth_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthErrorFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.retryButton;
      ZenvitecButton retryButton = (ZenvitecButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new BuzzExtauthErrorFragmentBinding((LinearLayout) rootView, retryButton);
    }
    // Reached only through the break, with id still set to the failed lookup. getResourceName
    // gives the package:type/entry form, so the message ends in id/retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
