package com.zenvitec.booster.internal.feature.point.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import ee.a_2;

import xc.b_2;

/**
 * Builds RemotePointDataSource from the API client and an endpoint string.
 */
public final class RemotePointDataSource_Factory implements b_2<RemotePointDataSource> {
  private final a_2<BuzzBoosterApi> apiProvider;

  /**
   * A bare String binding; swapping it with another String provider would still compile, so its
   * wiring has to be checked by hand.
   */
  private final a_2<String> endpointProvider;

  public RemotePointDataSource_Factory(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> endpointProvider) {
    this.apiProvider = apiProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public RemotePointDataSource get() {
    return newInstance(apiProvider.get(), endpointProvider.get());
  }

  public static RemotePointDataSource_Factory create(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> endpointProvider) {
    return new RemotePointDataSource_Factory(apiProvider, endpointProvider);
  }

  public static RemotePointDataSource newInstance(BuzzBoosterApi api, String endpoint) {
    return new RemotePointDataSource(api, endpoint);
  }
}
