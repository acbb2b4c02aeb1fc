/*
 * Assigns the ViewModel factory and the image loader to a ListEntryPointFragment that was
 * constructed elsewhere. injectMembers pulls one value from each provider and writes it through
 * the matching static setter. Both fields must be set before the fragment reads them, because
 * reading an unset lateinit field throws.
 */
package com.zenvitec.booster.internal.feature.list.presentation;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListEntryPointFragment_MembersInjector implements MembersInjector<ListEntryPointFragment> {
  private final Provider<ListEntryPointViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ListEntryPointFragment_MembersInjector(Provider<ListEntryPointViewModelFactory> viewModelFactoryProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ListEntryPointFragment instance) {
    // Both providers are read on every call, so injecting the same fragment twice replaces both
    // fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<ListEntryPointFragment> create(Provider<ListEntryPointViewModelFactory> viewModelFactoryProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ListEntryPointFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  public static void injectViewModelFactory(ListEntryPointFragment instance, ListEntryPointViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(ListEntryPointFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
