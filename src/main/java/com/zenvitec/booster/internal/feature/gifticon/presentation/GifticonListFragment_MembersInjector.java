/*
 * Injects a GifticonViewModelFactory into a GifticonListFragment: injectMembers takes one from the
 * provider on each call and assigns it through the static injectViewModelFactory.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GifticonListFragment_MembersInjector implements MembersInjector<GifticonListFragment> {
    private final Provider<GifticonViewModelFactory> viewModelFactoryProvider;

    public GifticonListFragment_MembersInjector(
            Provider<GifticonViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(GifticonListFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static MembersInjector<GifticonListFragment> create(
            Provider<GifticonViewModelFactory> viewModelFactoryProvider) {
        return new GifticonListFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * Assigns the field directly, so the fragment's viewModelFactory field must stay visible to
     * this package, and it is null until injection has run.
     */
    public static void injectViewModelFactory(GifticonListFragment instance,
                                              GifticonViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
