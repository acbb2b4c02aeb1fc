/*
 * Holds one shared instance behind a private constructor and declares no provider methods.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.di;

public final class ExtauthProviderModule {
    public static final ExtauthProviderModule INSTANCE = new ExtauthProviderModule();

    private ExtauthProviderModule() {
    }
}
