/*
 * Binds the privacy policy screen layout, whose ConstraintLayout root contains a check image, an
 * exit button, a grant button, link text, required-notice text and a title. inflate creates the
 * view tree and hands it to bind. bind finds six children by ID and wraps them with the root in a
 * binding, or throws naming the first missing ID. The root appears twice: as the private rootView
 * behind getRoot and as the public privacyPolicyUi field.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;

public final class BuzzBaseViewPrivacyPolicyFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView privacyPolicyCheckImageView;

    @NonNull
    public final ImageView privacyPolicyExitButton;

    /**
     * The view at this ID must be a ZenvitecShrinkLayout or a subclass of it, or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final ZenvitecShrinkLayout privacyPolicyGrantButton;

    @NonNull
    public final TextView privacyPolicyLinkTextView;

    @NonNull
    public final TextView privacyPolicyRequiredTextView;

    @NonNull
    public final TextView privacyPolicyTitleTextView;

    /**
     * Same object as rootView, since bind sets both from the root view.
     */
    @NonNull
    public final ConstraintLayout privacyPolicyUi;

    private BuzzBaseViewPrivacyPolicyFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView privacyPolicyCheckImageView,
            @NonNull ImageView privacyPolicyExitButton,
            @NonNull ZenvitecShrinkLayout privacyPolicyGrantButton,
            @NonNull TextView privacyPolicyLinkTextView,
            @NonNull TextView privacyPolicyRequiredTextView,
            @NonNull TextView privacyPolicyTitleTextView,
            @NonNull ConstraintLayout privacyPolicyUi) {
        this.rootView = rootView;
        this.privacyPolicyCheckImageView = privacyPolicyCheckImageView;
        this.privacyPolicyExitButton = privacyPolicyExitButton;
        this.privacyPolicyGrantButton = privacyPolicyGrantButton;
        this.privacyPolicyLinkTextView = privacyPolicyLinkTextView;
        this.privacyPolicyRequiredTextView = privacyPolicyRequiredTextView;
        this.privacyPolicyTitleTextView = privacyPolicyTitleTextView;
        this.privacyPolicyUi = privacyPolicyUi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuzzBaseViewPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated unattached and its layout_ attributes from the
        // XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuzzBaseViewPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the code below rather than to the inflater. A true attachToParent
        // requires a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.buzz_base_view_privacy_policy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuzzBaseViewPrivacyPolicyFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break leaves the block it names the view whose
        // lookup ran last.
        int id;
        missingId: {
            id = R.id.privacyPolicyCheckImageView;
            // Looks among rootView's children. The six lookups run in field order and stop at the
            // first one that returns null.
            ImageView privacyPolicyCheckImageView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyCheckImageView == null) {
                break missingId;
            }

            id = R.id.privacyPolicyExitButton;
            ImageView privacyPolicyExitButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyExitButton == null) {
                break missingId;
            }

            id = R.id.privacyPolicyGrantButton;
            ZenvitecShrinkLayout privacyPolicyGrantButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyGrantButton == null) {
                break missingId;
            }

            id = R.id.privacyPolicyLinkTextView;
            TextView privacyPolicyLinkTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLinkTextView == null) {
                break missingId;
            }

            id = R.id.privacyPolicyRequiredTextView;
            TextView privacyPolicyRequiredTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyRequiredTextView == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTitleTextView;
            TextView privacyPolicyTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTitleTextView == null) {
                break missingId;
            }

            // Not looked up by ID: privacyPolicyUi is the root itself, so this cast requires bind
            // to receive a ConstraintLayout.
            ConstraintLayout privacyPolicyUi = (ConstraintLayout) rootView;

            return new BuzzBaseViewPrivacyPolicyFragmentBinding((ConstraintLayout) rootView,
                    privacyPolicyCheckImageView, privacyPolicyExitButton, privacyPolicyGrantButton,
                    privacyPolicyLinkTextView, privacyPolicyRequiredTextView,
                    privacyPolicyTitleTextView, privacyPolicyUi);
        }
        // Reached only by a break. For example, if privacyPolicyLinkTextView is absent, the first
        // three lookups succeed and the fourth fails. id is then R.id.privacyPolicyLinkTextView,
        // and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
