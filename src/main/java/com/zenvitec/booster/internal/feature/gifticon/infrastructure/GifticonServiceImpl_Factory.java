/*
 * Assembles GifticonServiceImpl from three providers: the API client, the gifticon mapper and a
 * plain String. get() reads all three providers on every call, in that order, and newInstance
 * passes the values by position to the constructor.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure;

import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GifticonServiceImpl_Factory implements Factory<GifticonServiceImpl> {
    private final Provider<BuzzBoosterApi> apiProvider;

    private final Provider<GifticonMapper> mapperProvider;

    /**
     * The String's role comes only from its position: newInstance passes it as userIdHash, so
     * whatever String this provider returns becomes the service's user id hash.
     */
    private final Provider<String> stringProvider;

    public GifticonServiceImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
                                   Provider<GifticonMapper> mapperProvider,
                                   Provider<String> stringProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public GifticonServiceImpl get() {
        return newInstance(apiProvider.get(), mapperProvider.get(), stringProvider.get());
    }

    public static GifticonServiceImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
                                                 Provider<GifticonMapper> mapperProvider,
                                                 Provider<String> stringProvider) {
        return new GifticonServiceImpl_Factory(apiProvider, mapperProvider, stringProvider);
    }

    /**
     * Builds the service directly from ready values and is also the path get() uses; the argument
     * order must match the GifticonServiceImpl constructor.
     */
    public static GifticonServiceImpl newInstance(BuzzBoosterApi api,
                                              GifticonMapper mapper, String userIdHash) {
        return new GifticonServiceImpl(api, mapper, userIdHash);
    }
}
