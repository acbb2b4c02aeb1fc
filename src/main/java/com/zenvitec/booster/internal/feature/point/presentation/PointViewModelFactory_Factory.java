/*
 * Builds PointViewModelFactory for Dagger from a FetchPoint provider and a String provider,
 * resolving both on each get and passing them to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PointViewModelFactory_Factory implements Factory<PointViewModelFactory> {
  private final Provider<FetchPoint> pointProvider;

  /**
   * Typed only as String, so the value depends on which String binding this factory is created
   * with.
   */
  private final Provider<String> stringProvider;

  public PointViewModelFactory_Factory(Provider<FetchPoint> pointProvider,
      Provider<String> stringProvider) {
    this.pointProvider = pointProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointViewModelFactory get() {
    return newInstance(pointProvider.get(), stringProvider.get());
  }

  public static PointViewModelFactory_Factory create(Provider<FetchPoint> pointProvider,
      Provider<String> stringProvider) {
    return new PointViewModelFactory_Factory(pointProvider, stringProvider);
  }

  /**
   * Static path for callers that already hold both values.
   */
  public static PointViewModelFactory newInstance(FetchPoint point, String string) {
    return new PointViewModelFactory(point, string);
  }
}
