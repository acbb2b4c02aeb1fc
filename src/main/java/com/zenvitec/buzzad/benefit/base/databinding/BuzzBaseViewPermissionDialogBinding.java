/*
 * Binds the views of the permission dialog layout: a LinearLayout root holding a switch image, a
 * title, two message texts and positive and negative buttons. inflate creates the layout and
 * passes it to bind. bind looks up each child by ID and either returns a binding holding all six
 * views or throws. getRoot hands back the root view.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;

import androidx.viewbinding.ViewBindings;

public final class BuzzBaseViewPermissionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView allowPermissionSwitch;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textMessageAllowPermission;

    @NonNull
    public final TextView textTitle;

    private BuzzBaseViewPermissionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView allowPermissionSwitch, @NonNull TextView negativeButton,
            @NonNull TextView positiveButton, @NonNull TextView textMessage,
            @NonNull TextView textMessageAllowPermission, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.allowPermissionSwitch = allowPermissionSwitch;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.textMessage = textMessage;
        this.textMessageAllowPermission = textMessageAllowPermission;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays unattached and its layout_ attributes from the
     * XML are not applied.
     */
    @NonNull
    public static BuzzBaseViewPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuzzBaseViewPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching is done by hand below; passing parent
        // still lets the root's layout params be built for that parent. When attachToParent is
        // true, parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.buzz_base_view_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuzzBaseViewPermissionDialogBinding bind(@NonNull View rootView) {
        // Holds the last ID tried, so when a lookup fails, the code after the labeled block knows
        // which view was missing.
        int id;
        missingId: {
            id = R.id.allowPermissionSwitch;
            // Searches within rootView's children. A null result means the layout lacks that view
            // and breaks out of the block.
            AppCompatImageView allowPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (allowPermissionSwitch == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.textMessageAllowPermission;
            TextView textMessageAllowPermission = ViewBindings.findChildViewById(rootView, id);
            if (textMessageAllowPermission == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so passing bind a view of another type fails here
            // with ClassCastException.
            return new BuzzBaseViewPermissionDialogBinding((LinearLayout) rootView, allowPermissionSwitch,
                    negativeButton, positiveButton, textMessage, textMessageAllowPermission,
                    textTitle);
        }
        // Reached only through a break. For example, if positiveButton is missing, id is
        // R.id.positiveButton and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
