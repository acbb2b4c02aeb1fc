/*
 * Builds RemotePointDataSource for Dagger from a BuzzBoosterApi provider and a String provider
 * holding the endpoint, resolving both on every get.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemotePointDataSource_Factory implements Factory<RemotePointDataSource> {
  private final Provider<BuzzBoosterApi> apiProvider;

  /**
   * Typed only as String, so the endpoint value is whatever String binding this factory was
   * created with.
   */
  private final Provider<String> endpointProvider;

  public RemotePointDataSource_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> endpointProvider) {
    this.apiProvider = apiProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public RemotePointDataSource get() {
    return newInstance(apiProvider.get(), endpointProvider.get());
  }

  public static RemotePointDataSource_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> endpointProvider) {
    return new RemotePointDataSource_Factory(apiProvider, endpointProvider);
  }

  /**
   * Takes the api and then the endpoint, the order in which they are passed to the constructor.
   */
  public static RemotePointDataSource newInstance(BuzzBoosterApi api, String endpoint) {
    return new RemotePointDataSource(api, endpoint);
  }
}
