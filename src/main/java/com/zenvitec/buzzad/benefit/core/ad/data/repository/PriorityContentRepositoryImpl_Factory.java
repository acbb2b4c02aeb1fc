package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.PriorityContentDataSource;

import ee.a_2;

import xc.b_2;

/**
 * Every get call asks the provider for a data source and builds a new repository; no instance is
 * kept.
 */
public final class PriorityContentRepositoryImpl_Factory implements b_2<PriorityContentRepositoryImpl> {
  private final a_2<PriorityContentDataSource> sourceProvider;

  public PriorityContentRepositoryImpl_Factory(a_2<PriorityContentDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PriorityContentRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static PriorityContentRepositoryImpl_Factory create(
      a_2<PriorityContentDataSource> sourceProvider) {
    return new PriorityContentRepositoryImpl_Factory(sourceProvider);
  }

  /**
   * Static path that builds the repository directly from a data source, with no provider involved.
   */
  public static PriorityContentRepositoryImpl newInstance(PriorityContentDataSource source) {
    return new PriorityContentRepositoryImpl(source);
  }
}
