/*
 * Binds the buzz_extauth_login_single_provider_fragment layout: a LinearLayout root with seven
 * required children. These are the TextViews appInstall, description, termsOfService and title,
 * the ImageViews authProviderIcon and publisherIcon, and the ZenvitecButton loginButton. bind()
 * looks each one up in a fixed order. It either returns a binding holding all of them or throws,
 * naming the first one missing.
 */
package com.zenvitec.buzzad.benefit.extauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.extauth.ZenvitecButton;
import com.zenvitec.buzzad.benefit.extauth.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzExtauthLoginSingleProviderFragmentBinding {
  private final LinearLayout rootView;

  public final TextView appInstall;

  public final ImageView authProviderIcon;

  public final TextView description;

  public final ZenvitecButton loginButton;

  public final ImageView publisherIcon;

  public final TextView termsOfService;

  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind(), which passes no null argument.
   */
  private BuzzExtauthLoginSingleProviderFragmentBinding(LinearLayout rootView,
      TextView appInstall, ImageView authProviderIcon,
      TextView description, ZenvitecButton loginButton,
      ImageView publisherIcon, TextView termsOfService, TextView title) {
    this.rootView = rootView;
    this.appInstall = appInstall;
    this.authProviderIcon = authProviderIcon;
    this.description = description;
    this.loginButton = loginButton;
    this.publisherIcon = publisherIcon;
    this.termsOfService = termsOfService;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuzzExtauthLoginSingleProviderFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuzzExtauthLoginSingleProviderFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only shapes the layout parameters. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.buzz_extauth_login_single_provider_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuzzExtauthLoginSingleProviderFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the failed view. With seven
      // steps, a miss at step k leaves the remaining 7 - k unchecked; for example, a missing
      // description stops before loginButton, publisherIcon, termsOfService and title.
      id = R.id.appInstall;
      TextView appInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appInstall == null) {
        break missingId;
      }

      id = R.id.authProviderIcon;
      ImageView authProviderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authProviderIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The found view is cast to ZenvitecButton, so the layout must declare that exact type for
      // this id.
      id = R.id.loginButton;
      ZenvitecButton loginButton = (ZenvitecButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.publisherIcon;
      ImageView publisherIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (publisherIcon == null) {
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

      // Reached only when all seven views were found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new BuzzExtauthLoginSingleProviderFragmentBinding((LinearLayout) rootView, appInstall,
          authProviderIcon, description, loginButton, publisherIcon, termsOfService, title);
    }
    // getResourceName yields the package:type/entry form, so the message ends with, for example,
    // id/loginButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
