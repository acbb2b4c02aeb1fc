/*
 * Binds the referral screen layout to typed fields: two buttons, a guide text, a progress bar, a
 * code entry field and a toolbar under a ConstraintLayout root. inflate loads the layout and hands
 * the root to bind, which resolves all six children by ID in a fixed order and constructs the
 * holder only if none is missing. The private constructor means every instance comes from bind, so
 * each public field is non-null once a holder exists.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Button;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class BstActivityReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView guideMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText referralCodeEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button verificationButton;

  private BstActivityReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completeButton, @NonNull TextView guideMessageTextView,
      @NonNull ProgressBar progressBar, @NonNull EditText referralCodeEditText,
      @NonNull Toolbar toolbar, @NonNull Button verificationButton) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.guideMessageTextView = guideMessageTextView;
    this.progressBar = progressBar;
    this.referralCodeEditText = referralCodeEditText;
    this.toolbar = toolbar;
    this.verificationButton = verificationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout
    // root that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.bst_activity_referral, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityReferralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only one missing view is
    // reported. Example: if both progressBar and toolbar are absent, id still holds
    // R.id.progressBar when the block is left.
    missingId: {
      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.guideMessageTextView;
      TextView guideMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referralCodeEditText;
      EditText referralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verificationButton;
      Button verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new BstActivityReferralBinding((ConstraintLayout) rootView, completeButton,
          guideMessageTextView, progressBar, referralCodeEditText, toolbar, verificationButton);
    }
    // Builds a readable resource name from id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
