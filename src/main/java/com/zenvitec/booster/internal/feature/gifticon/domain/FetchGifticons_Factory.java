/*
 * Builds FetchGifticons objects from a GifticonService provider. Each get() asks the provider for
 * a service and passes it to newInstance, which calls the constructor, so every call returns a new
 * FetchGifticons.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchGifticons_Factory implements Factory<FetchGifticons> {
    private final Provider<GifticonService> serviceProvider;

    public FetchGifticons_Factory(Provider<GifticonService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public FetchGifticons get() {
        return newInstance(serviceProvider.get());
    }

    public static FetchGifticons_Factory create(Provider<GifticonService> serviceProvider) {
        return new FetchGifticons_Factory(serviceProvider);
    }

    public static FetchGifticons newInstance(GifticonService service) {
        return new FetchGifticons(service);
    }
}
