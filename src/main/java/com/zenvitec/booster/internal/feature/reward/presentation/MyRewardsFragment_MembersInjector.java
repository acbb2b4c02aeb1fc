/*
 * Dagger members injector that fills MyRewardsFragment's viewModelFactory field from a provider
 * once the fragment instance exists.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class MyRewardsFragment_MembersInjector implements MembersInjector<MyRewardsFragment> {
  private final Provider<MyRewardsViewModelFactory> viewModelFactoryProvider;

  public MyRewardsFragment_MembersInjector(
      Provider<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyRewardsFragment> create(
      Provider<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    return new MyRewardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyRewardsFragment instance) {
    // Pulls a value from the provider for each fragment injected, so injection has to run before
    // the fragment reads viewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MyRewardsFragment instance,
      MyRewardsViewModelFactory viewModelFactory) {
    // Writes the field directly, which requires it to be non-private and visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
