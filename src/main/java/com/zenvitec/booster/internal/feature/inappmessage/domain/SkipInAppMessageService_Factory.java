/*
 * Builds SkipInAppMessageService around Android SharedPreferences: get() asks the provider for a
 * preferences instance, and newInstance hands it to the constructor, producing a new service on
 * every call.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SkipInAppMessageService_Factory implements Factory<SkipInAppMessageService> {
    /**
     * The service is built over whichever SharedPreferences instance this provider returns, so
     * that binding decides which preferences file it uses.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public SkipInAppMessageService_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SkipInAppMessageService get() {
        return newInstance(preferencesProvider.get());
    }

    public static SkipInAppMessageService_Factory create(
            Provider<SharedPreferences> preferencesProvider) {
        return new SkipInAppMessageService_Factory(preferencesProvider);
    }

    public static SkipInAppMessageService newInstance(SharedPreferences preferences) {
        return new SkipInAppMessageService(preferences);
    }
}
