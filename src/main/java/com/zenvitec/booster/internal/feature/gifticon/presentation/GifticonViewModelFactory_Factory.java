/*
 * Builds GifticonViewModelFactory from four providers: the fetch and publish gifticon use cases,
 * the brand colour theme use case and a String. Each get() reads every provider once and passes
 * the results by position to newInstance. newInstance calls the constructor, so each call yields a
 * new factory object.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GifticonViewModelFactory_Factory implements Factory<GifticonViewModelFactory> {
    private final Provider<FetchGifticons> gifticonsProvider;

    /**
     * Despite a name close to gifticonsProvider, this one supplies PublishGifticon; the two have
     * different types, so swapping them would not compile.
     */
    private final Provider<PublishGifticon> gifticonProvider;

    private final Provider<FetchBrandColorTheme> themeProvider;

    /**
     * The String from this provider reaches the constructor as userIdHash, the fourth argument,
     * matched purely by position.
     */
    private final Provider<String> stringProvider;

    public GifticonViewModelFactory_Factory(Provider<FetchGifticons> gifticonsProvider,
                                        Provider<PublishGifticon> gifticonProvider,
                                        Provider<FetchBrandColorTheme> themeProvider,
                                        Provider<String> stringProvider) {
        this.gifticonsProvider = gifticonsProvider;
        this.gifticonProvider = gifticonProvider;
        this.themeProvider = themeProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public GifticonViewModelFactory get() {
        return newInstance(gifticonsProvider.get(), gifticonProvider.get(), themeProvider.get(), stringProvider.get());
    }

    public static GifticonViewModelFactory_Factory create(Provider<FetchGifticons> gifticonsProvider,
                                                      Provider<PublishGifticon> gifticonProvider,
                                                      Provider<FetchBrandColorTheme> themeProvider,
                                                      Provider<String> stringProvider) {
        return new GifticonViewModelFactory_Factory(gifticonsProvider, gifticonProvider, themeProvider, stringProvider);
    }

    public static GifticonViewModelFactory newInstance(FetchGifticons gifticons,
                                               PublishGifticon gifticon, FetchBrandColorTheme theme,
                                               String userIdHash) {
        return new GifticonViewModelFactory(gifticons, gifticon, theme, userIdHash);
    }
}
