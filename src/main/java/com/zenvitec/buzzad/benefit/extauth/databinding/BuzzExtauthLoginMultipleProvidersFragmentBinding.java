/*
 * Binds the buzz_extauth_login_multiple_providers_fragment layout: a LinearLayout root with the
 * TextViews appInstall, termsOfService and title and the RecyclerView authProvidersView. inflate()
 * creates the tree, and bind() resolves all four children, so every public field is non-null on a
 * constructed binding.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthLoginMultipleProvidersFragmentBinding {
  private final LinearLayout rootView;

  public final TextView appInstall;

  public final RecyclerView authProvidersView;

  public final TextView termsOfService;

  public final TextView title;

  private BuzzExtauthLoginMultipleProvidersFragmentBinding(LinearLayout rootView,
      TextView appInstall, RecyclerView authProvidersView,
      TextView termsOfService, TextView title) {
    this.rootView = rootView;
    this.appInstall = appInstall;
    this.authProvidersView = authProvidersView;
    this.termsOfService = termsOfService;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthLoginMultipleProvidersFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthLoginMultipleProvidersFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.buzz_extauth_login_multiple_providers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthLoginMultipleProvidersFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if appInstall exists
      // but authProvidersView does not, id stays at R.id.authProvidersView, and termsOfService and
      // title are never checked.
      id = R.id.appInstall;
      TextView appInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appInstall == null) {
        break missingId;
      }

      id = R.id.authProvidersView;
      RecyclerView authProvidersView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (authProvidersView == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new BuzzExtauthLoginMultipleProvidersFragmentBinding((LinearLayout) rootView, appInstall,
          authProvidersView, termsOfService, title);
    }
    // Builds the error text from whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
