/*
 * Inflates or wraps the settings screen layout and exposes its back button, body, two chevron
 * icons, three row layouts and title as typed fields. Either inflate overload loads the layout and
 * hands the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all eight are found. The first id that yields no view is turned into its
 * resource name and thrown as a NullPointerException, so callers get either a complete binding or
 * none.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: every public field is final and set once by bind through the private
 * constructor, so a binding stays tied to the view tree it was built from.
 */
public final class ZenvitecFeedFragmentSettingsBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to FrameLayout when
   * constructing, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView iconChevronInquiry;

  @NonNull
  public final ImageView iconChevronPointHistory;

  @NonNull
  public final LinearLayout layoutExtAuth;

  @NonNull
  public final LinearLayout layoutInquiry;

  @NonNull
  public final LinearLayout layoutPointHistory;

  @NonNull
  public final TextView title;

  private ZenvitecFeedFragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout body,
      @NonNull ImageView iconChevronInquiry, @NonNull ImageView iconChevronPointHistory,
      @NonNull LinearLayout layoutExtAuth, @NonNull LinearLayout layoutInquiry,
      @NonNull LinearLayout layoutPointHistory, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.iconChevronInquiry = iconChevronInquiry;
    this.iconChevronPointHistory = iconChevronPointHistory;
    this.layoutExtAuth = layoutExtAuth;
    this.layoutInquiry = layoutInquiry;
    this.layoutPointHistory = layoutPointHistory;
    this.title = title;
  }

  /**
   * Returns the very view that was inflated or passed to bind, not a copy.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout
   * attributes take effect only once some parent adds it.
   */
  @NonNull
  public static ZenvitecFeedFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, if given, only supplies matching layout
    // params, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_settings, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so if both body and title are missing the error names body, the
    // earlier check; the root is cast only after all eight succeed.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns a generic type, so a view with this id that is not an ImageView
      // surfaces as ClassCastException at this assignment rather than as null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.iconChevronInquiry;
      ImageView iconChevronInquiry = ViewBindings.findChildViewById(rootView, id);
      if (iconChevronInquiry == null) {
        break missingId;
      }

      id = R.id.iconChevronPointHistory;
      ImageView iconChevronPointHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconChevronPointHistory == null) {
        break missingId;
      }

      id = R.id.layoutExtAuth;
      LinearLayout layoutExtAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtAuth == null) {
        break missingId;
      }

      id = R.id.layoutInquiry;
      LinearLayout layoutInquiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutInquiry == null) {
        break missingId;
      }

      id = R.id.layoutPointHistory;
      LinearLayout layoutPointHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointHistory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentSettingsBinding((FrameLayout) rootView, backButton, body,
          iconChevronInquiry, iconChevronPointHistory, layoutExtAuth, layoutInquiry,
          layoutPointHistory, title);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows an
    // entry such as id/layoutInquiry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
