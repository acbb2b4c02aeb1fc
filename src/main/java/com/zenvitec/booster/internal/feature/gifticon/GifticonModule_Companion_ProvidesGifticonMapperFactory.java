package com.zenvitec.booster.internal.feature.gifticon;

import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GifticonModule_Companion_ProvidesGifticonMapperFactory implements Factory<GifticonMapper> {
    @Override
    public GifticonMapper get() {
        return providesGifticonMapper();
    }

    public static GifticonModule_Companion_ProvidesGifticonMapperFactory create(
    ) {
        return InstanceHolder.INSTANCE;
    }

    public static GifticonMapper providesGifticonMapper() {
        // Preconditions.checkNotNullFromProvides is applied to the module's return value, so the provided mapper is
        // checked at this point instead of being handed on unchecked.
        return Preconditions.checkNotNullFromProvides(GifticonModule.Companion.providesGifticonMapper());
    }

    /**
     * The holder class creates the single factory instance the first time create() is called,
     * relying on JVM class initialization for thread safety.
     */
    private static final class InstanceHolder {
        private static final GifticonModule_Companion_ProvidesGifticonMapperFactory INSTANCE = new GifticonModule_Companion_ProvidesGifticonMapperFactory();
    }
}
