/*
 * Provides ListEntryPointViewModelFactory to Dagger from a use case provider and a user id
 * provider. get() reads both and builds a new factory through newInstance, so the factory captures
 * whatever user id the provider returns at that call. Keeping one instance per user is left to the
 * scope of the binding.
 */
package com.zenvitec.booster.internal.feature.list.presentation;

import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListEntryPointViewModelFactory_Factory implements Factory<ListEntryPointViewModelFactory> {
  private final Provider<FetchListEntryPoints> fetchListEntryPointsProvider;

  private final Provider<String> userIdProvider;

  public ListEntryPointViewModelFactory_Factory(Provider<FetchListEntryPoints> fetchListEntryPointsProvider, Provider<String> userIdProvider) {
    this.fetchListEntryPointsProvider = fetchListEntryPointsProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ListEntryPointViewModelFactory get() {
    return newInstance(fetchListEntryPointsProvider.get(), userIdProvider.get());
  }

  public static ListEntryPointViewModelFactory_Factory create(Provider<FetchListEntryPoints> fetchListEntryPointsProvider, Provider<String> userIdProvider) {
    return new ListEntryPointViewModelFactory_Factory(fetchListEntryPointsProvider, userIdProvider);
  }

  public static ListEntryPointViewModelFactory newInstance(FetchListEntryPoints fetchListEntryPoints, String userId) {
    return new ListEntryPointViewModelFactory(fetchListEntryPoints, userId);
  }
}
