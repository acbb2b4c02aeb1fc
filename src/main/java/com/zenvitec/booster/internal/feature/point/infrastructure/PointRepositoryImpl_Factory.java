package com.zenvitec.booster.internal.feature.point.infrastructure;

import ee.a_2;

import xc.b_2;

/**
 * Creates PointRepositoryImpl around a RemotePointDataSource taken from its provider on each
 * get().
 */
public final class PointRepositoryImpl_Factory implements b_2<PointRepositoryImpl> {
  private final a_2<RemotePointDataSource> sourceProvider;

  public PointRepositoryImpl_Factory(a_2<RemotePointDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PointRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static PointRepositoryImpl_Factory create(
      a_2<RemotePointDataSource> sourceProvider) {
    return new PointRepositoryImpl_Factory(sourceProvider);
  }

  public static PointRepositoryImpl newInstance(RemotePointDataSource source) {
    return new PointRepositoryImpl(source);
  }
}
