/*
 * Binds the buzz_native_view_ticker layout, whose LinearLayout root wraps one ticker TextView.
 * inflate builds the layout, attaches it to a parent on request and calls bind, which casts the
 * root and looks up the text view, throwing a NullPointerException with its resource name if it is
 * absent.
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

public final class BuzzNativeViewTickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTickerMessage;

  @NonNull
  public final TextView textTickerMessage;

  private BuzzNativeViewTickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTickerMessage, @NonNull TextView textTickerMessage) {
    this.rootView = rootView;
    this.layoutTickerMessage = layoutTickerMessage;
    this.textTickerMessage = textTickerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzNativeViewTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzNativeViewTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false fits layout params to it; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.buzz_native_view_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzNativeViewTickerBinding bind(@NonNull View rootView) {
    // layoutTickerMessage is the root itself, not a child; a root of another type throws
    // ClassCastException here, before the text lookup.
    LinearLayout layoutTickerMessage = (LinearLayout) rootView;

    int id = R.id.textTickerMessage;
    TextView textTickerMessage = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the missing-view check is a plain if rather than a labeled
    // block.
    if (textTickerMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BuzzNativeViewTickerBinding((LinearLayout) rootView, layoutTickerMessage,
        textTickerMessage);
  }
}
