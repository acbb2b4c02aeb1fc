/*
 * Binds the calendar sequence layout to typed fields: month navigation images, a month title, a
 * calendar list, two description texts and a legend. A caller inflates through inflate or hands an
 * existing view to bind. Either way, bind checks nine children in a fixed order before building
 * the instance. The two legend markers are kept as plain View, so any view type is accepted for
 * them, while the others must match their casts. A missing child stops the lookups and raises a
 * NullPointerException naming its id.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstCalendarSequenceViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, with no cast in bind, so its type in the layout is not constrained.
   */
  @NonNull
  public final View attendanceLegendView;

  /**
   * Typed as RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView leadingDescriptionTextView;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView previousMonthButton;

  @NonNull
  public final View todayLegendView;

  @NonNull
  public final TextView trailingDescriptionTextView;

  private BstCalendarSequenceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View attendanceLegendView, @NonNull RecyclerView calendarRecyclerView,
      @NonNull TextView leadingDescriptionTextView, @NonNull LinearLayout legendLayout,
      @NonNull TextView monthTextView, @NonNull ImageView nextMonthButton,
      @NonNull ImageView previousMonthButton, @NonNull View todayLegendView,
      @NonNull TextView trailingDescriptionTextView) {
    this.rootView = rootView;
    this.attendanceLegendView = attendanceLegendView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.leadingDescriptionTextView = leadingDescriptionTextView;
    this.legendLayout = legendLayout;
    this.monthTextView = monthTextView;
    this.nextMonthButton = nextMonthButton;
    this.previousMonthButton = previousMonthButton;
    this.todayLegendView = todayLegendView;
    this.trailingDescriptionTextView = trailingDescriptionTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCalendarSequenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCalendarSequenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens at most once, through addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bst_calendar_sequence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCalendarSequenceViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from attendanceLegendView to trailingDescriptionTextView. The first one that
    // returns null ends the block with id still pointing at it.
    missingId: {
      id = R.id.attendanceLegendView;
      // No cast here, unlike most lookups after it, because the field is a plain View.
      View attendanceLegendView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLegendView == null) {
        break missingId;
      }

      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.leadingDescriptionTextView;
      TextView leadingDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leadingDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      ImageView nextMonthButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previousMonthButton;
      ImageView previousMonthButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.todayLegendView;
      View todayLegendView = ViewBindings.findChildViewById(rootView, id);
      if (todayLegendView == null) {
        break missingId;
      }

      id = R.id.trailingDescriptionTextView;
      TextView trailingDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trailingDescriptionTextView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; once all nine children are found, this cast is
      // what can still fail.
      return new BstCalendarSequenceViewBinding((ConstraintLayout) rootView, attendanceLegendView,
          calendarRecyclerView, leadingDescriptionTextView, legendLayout, monthTextView,
          nextMonthButton, previousMonthButton, todayLegendView, trailingDescriptionTextView);
    }
    // For example, if only previousMonthButton is absent, six lookups pass and the seventh breaks
    // with id equal to R.id.previousMonthButton, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
