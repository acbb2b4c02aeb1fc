package com.zenvitec.booster.internal.feature.point.presentation;

import wc.a_2;

/**
 * Injects the view model factory into a PointRedemptionHistoryFragment created outside this code.
 */
public final class PointRedemptionHistoryFragment_MembersInjector implements a_2<PointRedemptionHistoryFragment> {
  private final ee.a_2<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider;

  public PointRedemptionHistoryFragment_MembersInjector(
      ee.a_2<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PointRedemptionHistoryFragment instance) {
    // A new value is taken from the provider on each injection, so the binding's scope decides
    // whether fragments share one factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static a_2<PointRedemptionHistoryFragment> create(
      ee.a_2<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    return new PointRedemptionHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(PointRedemptionHistoryFragment instance,
      PointRedemptionHistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
