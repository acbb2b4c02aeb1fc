package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;

import ee.a_2;

import xc.b_2;

/**
 * Builds PointViewModelFactory from a FetchPoint use case and a String value.
 */
public final class PointViewModelFactory_Factory implements b_2<PointViewModelFactory> {
  private final a_2<FetchPoint> pointProvider;

  private final a_2<String> stringProvider;

  public PointViewModelFactory_Factory(a_2<FetchPoint> pointProvider,
      a_2<String> stringProvider) {
    this.pointProvider = pointProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointViewModelFactory get() {
    // Both providers are read per call; the String's meaning depends entirely on the String
    // binding wired into this graph.
    return newInstance(pointProvider.get(), stringProvider.get());
  }

  public static PointViewModelFactory_Factory create(a_2<FetchPoint> pointProvider,
      a_2<String> stringProvider) {
    return new PointViewModelFactory_Factory(pointProvider, stringProvider);
  }

  public static PointViewModelFactory newInstance(FetchPoint point, String string) {
    return new PointViewModelFactory(point, string);
  }
}
