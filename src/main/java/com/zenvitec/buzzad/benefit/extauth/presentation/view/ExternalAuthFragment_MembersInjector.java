/*
 * Sets the viewModelFactory field of an existing ExternalAuthFragment. This happens either through
 * injectMembers, using the one stored provider, or by calling injectViewModelFactory directly with
 * a factory.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.view;

import javax.inject.Provider;
import com.zenvitec.dagger.base.ViewModelFactory;

import dagger.MembersInjector;

public final class ExternalAuthFragment_MembersInjector implements MembersInjector<ExternalAuthFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ExternalAuthFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExternalAuthFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ExternalAuthFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Asks the provider for a value on every call, so injecting the same fragment again replaces its
   * factory with whatever the provider returns.
   */
  @Override
  public void injectMembers(ExternalAuthFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ExternalAuthFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
