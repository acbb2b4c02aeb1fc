/*
 * Supplies PointRepositoryImpl for Dagger: get resolves a RemotePointDataSource from the stored
 * provider, and newInstance passes it to the constructor.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PointRepositoryImpl_Factory implements Factory<PointRepositoryImpl> {
  private final Provider<RemotePointDataSource> sourceProvider;

  public PointRepositoryImpl_Factory(Provider<RemotePointDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PointRepositoryImpl get() {
    // A new repository object is built on each call; whether the data source is shared depends on
    // how its provider is bound.
    return newInstance(sourceProvider.get());
  }

  public static PointRepositoryImpl_Factory create(
      Provider<RemotePointDataSource> sourceProvider) {
    return new PointRepositoryImpl_Factory(sourceProvider);
  }

  public static PointRepositoryImpl newInstance(RemotePointDataSource source) {
    return new PointRepositoryImpl(source);
  }
}
