/*
 * Binds the external point exchange layout: a FrameLayout root with an error view, a progress bar,
 * a swipe-refresh layout and a web view. Both inflate overloads end in bind. bind finds each child
 * by id in a fixed order and throws on the first one that is absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

public final class BstActivityExternalPointExchangeBinding {
  private final FrameLayout rootView;

  public final ErrorView errorView;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final WebView webView;

  private BstActivityExternalPointExchangeBinding(FrameLayout rootView, ErrorView errorView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static BstActivityExternalPointExchangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BstActivityExternalPointExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment to the explicit addView keeps the parent's layout
    // params on the root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_activity_external_point_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstActivityExternalPointExchangeBinding bind(View rootView) {
    int id;
    // The labeled block exits early on any missing view. When every view is present, the
    // constructor call returns and the throw below is never reached.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new BstActivityExternalPointExchangeBinding((FrameLayout) rootView, errorView, progressBar, swipeRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
