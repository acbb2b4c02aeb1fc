/*
 * Binds the HTML ad layout of the feed, a ConstraintLayout root holding a single WebView, so
 * callers get the WebView as a typed field. Both inflate overloads end in bind, which finds the
 * WebView beneath the root and throws at once if it is absent.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedViewHtmlAdBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final WebView webView;

  private ZenvitecFeedViewHtmlAdBinding(ConstraintLayout root, WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZenvitecFeedViewHtmlAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewHtmlAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only provides layout params here. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_html_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewHtmlAdBinding bind(@NonNull View rootView) {
    int id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // The message carries the full resource name of the webView id, so a layout that lacks it
      // can be identified from the exception alone.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ZenvitecFeedViewHtmlAdBinding((ConstraintLayout) rootView, webView);
  }
}
