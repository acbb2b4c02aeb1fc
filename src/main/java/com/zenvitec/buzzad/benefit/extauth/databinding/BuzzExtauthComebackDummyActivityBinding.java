/*
 * Holds the inflated buzz_extauth_comeback_dummy_activity layout, whose root is a FrameLayout with
 * no other views bound. inflate() creates the view tree, and bind() wraps an existing one.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.extauth.R;

public final class BuzzExtauthComebackDummyActivityBinding {
  private final FrameLayout rootView;

  private BuzzExtauthComebackDummyActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthComebackDummyActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthComebackDummyActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching is done
    // by hand below. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.buzz_extauth_comeback_dummy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthComebackDummyActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException even though the null
    // check has passed.
    return new BuzzExtauthComebackDummyActivityBinding((FrameLayout) rootView);
  }
}
