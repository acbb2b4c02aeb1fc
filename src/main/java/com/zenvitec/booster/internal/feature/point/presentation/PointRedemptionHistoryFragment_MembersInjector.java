/*
 * Injects a PointRedemptionHistoryViewModelFactory into a PointRedemptionHistoryFragment for
 * Dagger, resolving it from the stored provider on each injectMembers call.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PointRedemptionHistoryFragment_MembersInjector implements MembersInjector<PointRedemptionHistoryFragment> {
  private final Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider;

  public PointRedemptionHistoryFragment_MembersInjector(
      Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PointRedemptionHistoryFragment instance) {
    // There is one provider call per injection; injecting the same fragment twice overwrites the
    // field with the second value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<PointRedemptionHistoryFragment> create(
      Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    return new PointRedemptionHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(PointRedemptionHistoryFragment instance,
      PointRedemptionHistoryViewModelFactory viewModelFactory) {
    // Direct assignment means the fragment's field cannot be private, and nothing here checks the
    // value for null.
    instance.viewModelFactory = viewModelFactory;
  }
}
