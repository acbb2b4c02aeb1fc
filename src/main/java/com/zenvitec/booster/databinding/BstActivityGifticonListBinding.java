/*
 * Binds the gifticon list layout, whose LinearLayout root needs exactly one looked-up child: the
 * toolbar. Inflating goes through bind, which returns the binding or throws if the toolbar id is
 * not found.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Toolbar;

public final class BstActivityGifticonListBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  private BstActivityGifticonListBinding(LinearLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public View getRoot() {
    return rootView;
  }

  public static BstActivityGifticonListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added through addView rather than
   * by the inflater.
   */
  public static BstActivityGifticonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bst_activity_gifticon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstActivityGifticonListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BstActivityGifticonListBinding((LinearLayout) rootView, toolbar);
    }
    // Reached only when the toolbar lookup fails, so id then holds R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
