/*
 * Creates FetchInAppMessages from an InAppMessageRepository provider. get() reads the provider on
 * each call and passes the repository to newInstance, which constructs a new FetchInAppMessages
 * each time.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchInAppMessages_Factory implements Factory<FetchInAppMessages> {
    private final Provider<InAppMessageRepository> repositoryProvider;

    public FetchInAppMessages_Factory(Provider<InAppMessageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FetchInAppMessages get() {
        return newInstance(repositoryProvider.get());
    }

    public static FetchInAppMessages_Factory create(
            Provider<InAppMessageRepository> repositoryProvider) {
        return new FetchInAppMessages_Factory(repositoryProvider);
    }

    /**
     * Lets callers build the use case from an existing repository without a provider.
     */
    public static FetchInAppMessages newInstance(InAppMessageRepository repository) {
        return new FetchInAppMessages(repository);
    }
}
