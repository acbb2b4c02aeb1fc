/*
 * Wraps an inflated bst_item_calendar_cell layout in an object that holds direct references to its
 * LinearLayout root and four named child views, so callers read fields instead of searching the
 * view tree each time. Both inflate overloads end in bind, which looks up every child by id and
 * builds the instance only when all four are present; otherwise it throws, naming the first
 * missing id. A caller either inflates through this class or passes an already inflated view to
 * bind, then uses getRoot to place or return the root.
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
import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstItemCalendarCellBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final CardView cellLayout;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ImageView highlightIconImageView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BstItemCalendarCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTextView, @NonNull CardView cellLayout,
      @NonNull TextView dayTextView, @NonNull ImageView highlightIconImageView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.cellLayout = cellLayout;
    this.dayTextView = dayTextView;
    this.highlightIconImageView = highlightIconImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstItemCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so the parent supplies
   * layout params but the child is added by addView here; a true attachToParent therefore requires
   * a non-null parent.
   */
  @NonNull
  public static BstItemCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_item_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemCalendarCellBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.cellLayout;
      CardView cellLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cellLayout == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.highlightIconImageView;
      ImageView highlightIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (highlightIconImageView == null) {
        break missingId;
      }

      return new BstItemCalendarCellBinding((LinearLayout) rootView, bottomTextView, cellLayout,
          dayTextView, highlightIconImageView);
    }
    // Lookups run in field-name order, so if both cellLayout and dayTextView are absent, the
    // message names only cellLayout, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
