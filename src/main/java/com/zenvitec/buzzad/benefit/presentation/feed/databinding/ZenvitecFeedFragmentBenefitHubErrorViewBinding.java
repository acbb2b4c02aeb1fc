/*
 * Binds the error view layout: a root LinearLayout holding an image, title, description and a
 * button made of a shrink layout, a text label and a Lottie loading animation. bind walks six ids
 * in a fixed order, casting each found child to its widget type, and the inflate overloads create
 * the layout and funnel it through bind. The fullscreen error binding reuses this class on its
 * errorView child.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedFragmentBenefitHubErrorViewBinding {
    public final ZenvitecShrinkLayout button;
    public final LottieAnimationView buttonLoadingView;
    public final TextView buttonTextView;
    public final TextView description;
    public final ImageView image;
    /**
     * Points to the root view, the same object as rootLayout.
     */
    public final LinearLayout layout;
    private final LinearLayout rootLayout;
    public final TextView title;

    /**
     * The first and seventh parameters both receive the root LinearLayout from bind.
     */
    private ZenvitecFeedFragmentBenefitHubErrorViewBinding(LinearLayout layout2, ZenvitecShrinkLayout button2, LottieAnimationView buttonLoadingView2, TextView buttonTextView2, TextView description2, ImageView image2, LinearLayout layout3, TextView title2) {
        this.rootLayout = layout2;
        this.button = button2;
        this.buttonLoadingView = buttonLoadingView2;
        this.buttonTextView = buttonTextView2;
        this.description = description2;
        this.image = image2;
        this.layout = layout3;
        this.title = title2;
    }


    public static ZenvitecFeedFragmentBenefitHubErrorViewBinding bind(View view) {
        View viewId;
        ZenvitecShrinkLayout button;
        LottieAnimationView buttonLoadingView;
        TextView buttonTextView;
        TextView description;
        ImageView image;
        LinearLayout layout;
        TextView title;
        int id;
        // Lookups run button, buttonLoadingView, buttonTextView, description, image, title; the
        // root is cast between image and title, so a wrong root type surfaces only once the first
        // five children are found.
        viewId = ViewBindings.findChildViewById(view, id = R.id.button);
        if (viewId != null) {
            button = (ZenvitecShrinkLayout) viewId;
            viewId = ViewBindings.findChildViewById(view, id = R.id.buttonLoadingView);
            if (viewId != null) {
                buttonLoadingView = (LottieAnimationView) viewId;
                viewId = ViewBindings.findChildViewById(view, id = R.id.buttonTextView);
                if (viewId != null) {
                    buttonTextView = (TextView) viewId;
                    viewId = ViewBindings.findChildViewById(view, id = R.id.description);
                    if (viewId != null) {
                        description = (TextView) viewId;
                        viewId = ViewBindings.findChildViewById(view, id = R.id.image);
                        if (viewId != null) {
                            image = (ImageView) viewId;
                            layout = (LinearLayout) view;
                            viewId = ViewBindings.findChildViewById(view, id = R.id.title);
                            if (viewId != null) {
                                title = (TextView) viewId;
                                return new ZenvitecFeedFragmentBenefitHubErrorViewBinding(layout, button, buttonLoadingView, buttonTextView, description, image, layout, title);
                            }
                        }
                    }
                }
            }
        }

        // id holds the first id whose lookup returned null, for example description when the three
        // button views exist but description does not.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ZenvitecFeedFragmentBenefitHubErrorViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * When z is true the caller must pass a non-null parent, since the view is added to it after
     * inflation; with z false the result is detached and the caller adds getRoot() to a container
     * itself.
     */
    public static ZenvitecFeedFragmentBenefitHubErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_error_view, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootLayout;
    }
}
