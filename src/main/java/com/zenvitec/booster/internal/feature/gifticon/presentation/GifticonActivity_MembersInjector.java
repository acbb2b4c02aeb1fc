/*
 * Fills the injectable fields of an existing GifticonActivity: injectMembers takes a
 * LocalUserDataSource and an ImageLoader from their providers and writes them in. The user data
 * source goes through the static helper on NotificationEntryActivity_MembersInjector, while the
 * image loader is set by this class's own injectImageLoader.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GifticonActivity_MembersInjector implements MembersInjector<GifticonActivity> {
    private final Provider<LocalUserDataSource> localUserDataSourceProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public GifticonActivity_MembersInjector(
            Provider<LocalUserDataSource> localUserDataSourceProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.localUserDataSourceProvider = localUserDataSourceProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(GifticonActivity instance) {
        // The field is written by the NotificationEntryActivity injector's helper rather than
        // assigned here, and the user data source is injected before the image loader.
        NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    public static MembersInjector<GifticonActivity> create(
            Provider<LocalUserDataSource> localUserDataSourceProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        return new GifticonActivity_MembersInjector(localUserDataSourceProvider, imageLoaderProvider);
    }

    public static void injectImageLoader(GifticonActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
