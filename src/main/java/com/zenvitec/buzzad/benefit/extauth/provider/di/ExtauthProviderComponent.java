/*
 * Declares the injection entry points for the two external-auth provider managers and the factory
 * that builds the component from a Context.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager;

public interface ExtauthProviderComponent {
    void inject(ExternalAuthProviderManager instance);

    void inject(ExternalAuthProviderTickerManager instance);

    interface Factory {
        ExtauthProviderComponent create(Context context);
    }
}
