/*
 * Binds the calendar layout, a ConstraintLayout holding a FrameLayout and a GridLayout, to two
 * typed fields. inflate loads the layout and passes its root to bind. bind requires both children
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstCalendarViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout calendarWrapperLayout;

  /**
   * The grid is only exposed here; nothing in this class adds rows, columns or cells to it.
   */
  @NonNull
  public final GridLayout gridLayout;

  private BstCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout calendarWrapperLayout, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.calendarWrapperLayout = calendarWrapperLayout;
    this.gridLayout = gridLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; the parent only supplies layout parameters, and
    // addView below attaches when asked to.
    View root = inflater.inflate(R.layout.bst_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCalendarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // calendarWrapperLayout is checked before gridLayout, so if both are missing, the message
    // names calendarWrapperLayout.
    missingId: {
      id = R.id.calendarWrapperLayout;
      FrameLayout calendarWrapperLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarWrapperLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a ConstraintLayout.
      return new BstCalendarViewBinding((ConstraintLayout) rootView, calendarWrapperLayout,
          gridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
