package com.zenvitec.buzzad.benefit.extauth.presentation.view;

import com.zenvitec.dagger.base.ViewModelFactory;

import wc.a_2;

/**
 * Fills only viewModelFactory on an ExternalAuthFragment that already exists. The field must be
 * reachable from this package. Each injectMembers call replaces any earlier value.
 */
public final class ExternalAuthFragment_MembersInjector implements a_2<ExternalAuthFragment> {
  private final ee.a_2<ViewModelFactory> viewModelFactoryProvider;

  public ExternalAuthFragment_MembersInjector(ee.a_2<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a_2<ExternalAuthFragment> create(
      ee.a_2<ViewModelFactory> viewModelFactoryProvider) {
    return new ExternalAuthFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExternalAuthFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ExternalAuthFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
