/*
 * Holds typed references to the views of the profile bottom sheet: a birth-year spinner and its
 * LinearLayout, a gender RadioGroup with female and male RadioButtons, title and description text,
 * a close ImageView and a submit ZenvitecShrinkLayout. The inflate overloads build the layout from
 * resources and pass its root to bind. bind looks up each required child by id and returns a
 * binding with every field set, or throws an error that names the first id it could not find.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

public final class ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding implements ViewBinding {
  /**
   * root and rootView are set to the same ConstraintLayout by bind, and getRoot returns root.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout profileBottomSheetDialogBirthYearLayout;

  @NonNull
  public final Spinner profileBottomSheetDialogBirthYearSpinner;

  @NonNull
  public final ImageView profileBottomSheetDialogCloseButton;

  @NonNull
  public final TextView profileBottomSheetDialogDescription;

  @NonNull
  public final RadioButton profileBottomSheetDialogGenderFemaleRadioButton;

  @NonNull
  public final LinearLayout profileBottomSheetDialogGenderLayout;

  @NonNull
  public final RadioButton profileBottomSheetDialogGenderMaleRadioButton;

  @NonNull
  public final RadioGroup profileBottomSheetDialogGenderRadioGroup;

  @NonNull
  public final ZenvitecShrinkLayout profileBottomSheetDialogSubmitButton;

  @NonNull
  public final TextView profileBottomSheetDialogTitle;

  /**
   * Public handle to the same object as root, because bind passes its single cast rootLayout for
   * both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to build a binding, and every field has been checked non-null
   * before the object exists.
   */
  private ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding(
      @NonNull ConstraintLayout root,
      @NonNull LinearLayout profileBottomSheetDialogBirthYearLayout,
      @NonNull Spinner profileBottomSheetDialogBirthYearSpinner,
      @NonNull ImageView profileBottomSheetDialogCloseButton,
      @NonNull TextView profileBottomSheetDialogDescription,
      @NonNull RadioButton profileBottomSheetDialogGenderFemaleRadioButton,
      @NonNull LinearLayout profileBottomSheetDialogGenderLayout,
      @NonNull RadioButton profileBottomSheetDialogGenderMaleRadioButton,
      @NonNull RadioGroup profileBottomSheetDialogGenderRadioGroup,
      @NonNull ZenvitecShrinkLayout profileBottomSheetDialogSubmitButton,
      @NonNull TextView profileBottomSheetDialogTitle,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.profileBottomSheetDialogBirthYearLayout = profileBottomSheetDialogBirthYearLayout;
    this.profileBottomSheetDialogBirthYearSpinner = profileBottomSheetDialogBirthYearSpinner;
    this.profileBottomSheetDialogCloseButton = profileBottomSheetDialogCloseButton;
    this.profileBottomSheetDialogDescription = profileBottomSheetDialogDescription;
    this.profileBottomSheetDialogGenderFemaleRadioButton = profileBottomSheetDialogGenderFemaleRadioButton;
    this.profileBottomSheetDialogGenderLayout = profileBottomSheetDialogGenderLayout;
    this.profileBottomSheetDialogGenderMaleRadioButton = profileBottomSheetDialogGenderMaleRadioButton;
    this.profileBottomSheetDialogGenderRadioGroup = profileBottomSheetDialogGenderRadioGroup;
    this.profileBottomSheetDialogSubmitButton = profileBottomSheetDialogSubmitButton;
    this.profileBottomSheetDialogTitle = profileBottomSheetDialogTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root.
   */
  @NonNull
  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself; a given parent is
    // still used to create the root's layout params.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_profile_bottom_sheet_dialog, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten children in a fixed order, and the root must be a ConstraintLayout or the later
   * cast throws ClassCastException.
   */
  @NonNull
  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding bind(
      @NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView; if the view with this id is not a
      // LinearLayout, the cast throws ClassCastException instead of reaching the missing-view
      // error.
      id = R.id.profileBottomSheetDialogBirthYearLayout;
      LinearLayout profileBottomSheetDialogBirthYearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogBirthYearLayout == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it holds the id that failed; for
      // example, if only the spinner is missing, the break leaves id at
      // R.id.profileBottomSheetDialogBirthYearSpinner and the message names it.
      id = R.id.profileBottomSheetDialogBirthYearSpinner;
      Spinner profileBottomSheetDialogBirthYearSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogBirthYearSpinner == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogCloseButton;
      ImageView profileBottomSheetDialogCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogDescription;
      TextView profileBottomSheetDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogDescription == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogGenderFemaleRadioButton;
      RadioButton profileBottomSheetDialogGenderFemaleRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogGenderFemaleRadioButton == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogGenderLayout;
      LinearLayout profileBottomSheetDialogGenderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogGenderLayout == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogGenderMaleRadioButton;
      RadioButton profileBottomSheetDialogGenderMaleRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogGenderMaleRadioButton == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogGenderRadioGroup;
      RadioGroup profileBottomSheetDialogGenderRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogGenderRadioGroup == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogSubmitButton;
      // The layout must declare the submit control as a ZenvitecShrinkLayout or a subclass for
      // this cast to succeed.
      ZenvitecShrinkLayout profileBottomSheetDialogSubmitButton = (ZenvitecShrinkLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogSubmitButton == null) {
        break missingId;
      }

      id = R.id.profileBottomSheetDialogTitle;
      TextView profileBottomSheetDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSheetDialogTitle == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding(rootLayout,
          profileBottomSheetDialogBirthYearLayout, profileBottomSheetDialogBirthYearSpinner,
          profileBottomSheetDialogCloseButton, profileBottomSheetDialogDescription,
          profileBottomSheetDialogGenderFemaleRadioButton, profileBottomSheetDialogGenderLayout,
          profileBottomSheetDialogGenderMaleRadioButton, profileBottomSheetDialogGenderRadioGroup,
          profileBottomSheetDialogSubmitButton, profileBottomSheetDialogTitle, rootLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing title shows as
    // package:id/profileBottomSheetDialogTitle rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
