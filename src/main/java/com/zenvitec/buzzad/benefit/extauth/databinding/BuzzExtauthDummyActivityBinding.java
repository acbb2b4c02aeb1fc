/*
 * Wraps the buzz_extauth_dummy_activity layout, a single FrameLayout root exposed through
 * getRoot(). Both inflate() overloads end in bind(), which checks the root for null and casts it.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.extauth.R;

public final class BuzzExtauthDummyActivityBinding {
  private final FrameLayout rootView;

  private BuzzExtauthDummyActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthDummyActivityBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthDummyActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buzz_extauth_dummy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthDummyActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BuzzExtauthDummyActivityBinding((FrameLayout) rootView);
  }
}
