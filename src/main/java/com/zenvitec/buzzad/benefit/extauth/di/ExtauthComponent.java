/*
 * Declares the two injection targets of the external-auth graph, and a Factory that builds the
 * graph from a Context; DaggerExtauthComponent.factory() supplies the implementation.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthFragment;

public interface ExtauthComponent {

    void inject(ExternalAuthFragment fragment);

    void inject(ExternalAuthViewManager viewManager);

    interface Factory {
        /**
         * The Context passed here is the only external input the graph receives.
         */
        ExtauthComponent create(Context context);
    }
}
