/*
 * Creates the FetchListEntryPoints use case for Dagger. Each get() takes the repository from its
 * provider and builds a new use case with it. create() just stores the provider, and newInstance
 * lets callers build the use case from a repository they already hold.
 */
package com.zenvitec.booster.internal.feature.list.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchListEntryPoints_Factory implements Factory<FetchListEntryPoints> {
  private final Provider<ListEntryPointRepository> listEntryPointRepositoryProvider;

  public FetchListEntryPoints_Factory(Provider<ListEntryPointRepository> listEntryPointRepositoryProvider) {
    this.listEntryPointRepositoryProvider = listEntryPointRepositoryProvider;
  }

  @Override
  public FetchListEntryPoints get() {
    return newInstance(listEntryPointRepositoryProvider.get());
  }

  public static FetchListEntryPoints_Factory create(Provider<ListEntryPointRepository> listEntryPointRepositoryProvider) {
    return new FetchListEntryPoints_Factory(listEntryPointRepositoryProvider);
  }

  public static FetchListEntryPoints newInstance(ListEntryPointRepository listEntryPointRepository) {
    return new FetchListEntryPoints(listEntryPointRepository);
  }
}
