/*
 * Builds RemoteInAppMessageDataSource from the API client and a String. get() reads both providers
 * on each call, and newInstance passes them to the constructor, yielding a new data source each
 * time.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteInAppMessageDataSource_Factory implements Factory<RemoteInAppMessageDataSource> {
    private final Provider<BuzzBoosterApi> apiProvider;

    /**
     * This String reaches the constructor as appKey purely by position, as the second argument;
     * its role differs from the userIdHash strings that the gifticon factories take.
     */
    private final Provider<String> stringProvider;

    public RemoteInAppMessageDataSource_Factory(Provider<BuzzBoosterApi> apiProvider,
                                            Provider<String> stringProvider) {
        this.apiProvider = apiProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public RemoteInAppMessageDataSource get() {
        return newInstance(apiProvider.get(), stringProvider.get());
    }

    public static RemoteInAppMessageDataSource_Factory create(
            Provider<BuzzBoosterApi> apiProvider, Provider<String> stringProvider) {
        return new RemoteInAppMessageDataSource_Factory(apiProvider, stringProvider);
    }

    public static RemoteInAppMessageDataSource newInstance(BuzzBoosterApi api, String appKey) {
        return new RemoteInAppMessageDataSource(api, appKey);
    }
}
