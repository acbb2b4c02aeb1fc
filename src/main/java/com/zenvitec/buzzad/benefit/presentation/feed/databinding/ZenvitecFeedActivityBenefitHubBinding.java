/*
 * View binding for the benefit hub activity layout: inflate turns the layout into a view tree, and
 * bind checks that the required fragment container exists before wrapping both in this object.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedActivityBenefitHubBinding {

    /**
     * Root of the inflated layout, exposed as a plain View by getRoot.
     */
    private final ConstraintLayout rootLayout;

    public final FragmentContainerView fragmentContainer;


    private ZenvitecFeedActivityBenefitHubBinding(ConstraintLayout rootLayout,
            final FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }


    public static ZenvitecFeedActivityBenefitHubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZenvitecFeedActivityBenefitHubBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root while
        // still using parent for layout parameters; attachToParent true then adds it by hand, so
        // parent must be non-null in that case.
        final View root = inflater.inflate(R.layout.zenvitec_feed_activity_benefit_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenvitecFeedActivityBenefitHubBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.fragmentContainer;
            final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                // Leaves the labeled block with id still set, so the error below names the view
                // that was not found.
                break missingId;
            }

            return new ZenvitecFeedActivityBenefitHubBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
