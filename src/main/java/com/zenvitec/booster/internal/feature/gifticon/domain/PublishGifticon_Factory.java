/*
 * Supplies PublishGifticon objects: get() pulls a GifticonService from the stored provider and
 * hands it to newInstance. Each call therefore constructs a new PublishGifticon over whatever
 * service the provider returns.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PublishGifticon_Factory implements Factory<PublishGifticon> {
    private final Provider<GifticonService> serviceProvider;

    public PublishGifticon_Factory(Provider<GifticonService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PublishGifticon get() {
        return newInstance(serviceProvider.get());
    }

    public static PublishGifticon_Factory create(Provider<GifticonService> serviceProvider) {
        return new PublishGifticon_Factory(serviceProvider);
    }

    public static PublishGifticon newInstance(GifticonService service) {
        return new PublishGifticon(service);
    }
}
