/*
 * Dagger factory that builds a PriorityContentRepositoryImpl from a provided
 * PriorityContentDataSource. get asks the provider for a source on each call and passes it to
 * newInstance, which always constructs a new repository, so repeated get calls never return the
 * same instance.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.PriorityContentDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PriorityContentRepositoryImpl_Factory implements Factory<PriorityContentRepositoryImpl> {
  private final Provider<PriorityContentDataSource> sourceProvider;

  public PriorityContentRepositoryImpl_Factory(Provider<PriorityContentDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PriorityContentRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static PriorityContentRepositoryImpl_Factory create(
      Provider<PriorityContentDataSource> sourceProvider) {
    return new PriorityContentRepositoryImpl_Factory(sourceProvider);
  }

  /**
   * Static entry point for callers that already hold a source and need no provider.
   */
  public static PriorityContentRepositoryImpl newInstance(PriorityContentDataSource source) {
    return new PriorityContentRepositoryImpl(source);
  }
}
