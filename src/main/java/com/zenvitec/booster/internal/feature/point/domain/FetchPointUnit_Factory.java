package com.zenvitec.booster.internal.feature.point.domain;

import ee.a_2;

import xc.b_2;

/**
 * Creates FetchPointUnit; the repository is resolved from its provider on each get().
 */
public final class FetchPointUnit_Factory implements b_2<FetchPointUnit> {
  private final a_2<PointRepository> repositoryProvider;

  public FetchPointUnit_Factory(a_2<PointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPointUnit get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchPointUnit_Factory create(a_2<PointRepository> repositoryProvider) {
    return new FetchPointUnit_Factory(repositoryProvider);
  }

  public static FetchPointUnit newInstance(PointRepository repository) {
    return new FetchPointUnit(repository);
  }
}
