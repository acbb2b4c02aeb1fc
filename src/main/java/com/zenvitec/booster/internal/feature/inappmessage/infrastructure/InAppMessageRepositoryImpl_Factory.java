/*
 * Provides InAppMessageRepositoryImpl, the class that InAppMessageModule binds to
 * InAppMessageRepository. get() reads a RemoteInAppMessageDataSource from the provider, and
 * newInstance passes it to the constructor, creating a new repository per call.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InAppMessageRepositoryImpl_Factory implements Factory<InAppMessageRepositoryImpl> {
    private final Provider<RemoteInAppMessageDataSource> sourceProvider;

    public InAppMessageRepositoryImpl_Factory(
            Provider<RemoteInAppMessageDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public InAppMessageRepositoryImpl get() {
        return newInstance(sourceProvider.get());
    }

    public static InAppMessageRepositoryImpl_Factory create(
            Provider<RemoteInAppMessageDataSource> sourceProvider) {
        return new InAppMessageRepositoryImpl_Factory(sourceProvider);
    }

    /**
     * The remote data source is the repository's only constructor dependency.
     */
    public static InAppMessageRepositoryImpl newInstance(
            RemoteInAppMessageDataSource remoteDataSource) {
        return new InAppMessageRepositoryImpl(remoteDataSource);
    }
}
