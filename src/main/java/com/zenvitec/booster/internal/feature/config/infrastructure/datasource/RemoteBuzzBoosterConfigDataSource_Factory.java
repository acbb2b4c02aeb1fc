/*
 * Builds RemoteBuzzBoosterConfigDataSource objects for Dagger from a String and a BuzzBoosterApi.
 * The factory keeps one provider for each, and get() fetches both and passes them to newInstance,
 * which calls the constructor.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteBuzzBoosterConfigDataSource_Factory implements Factory<RemoteBuzzBoosterConfigDataSource> {
  /**
   * Supplies whatever String the component binds for this parameter, which newInstance receives as
   * randomSegment.
   */
  private final Provider<String> stringProvider;

  private final Provider<BuzzBoosterApi> buzzBoosterApiProvider;

  public RemoteBuzzBoosterConfigDataSource_Factory(Provider<String> stringProvider,
      Provider<BuzzBoosterApi> buzzBoosterApiProvider) {
    this.stringProvider = stringProvider;
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
  }

  @Override
  public RemoteBuzzBoosterConfigDataSource get() {
    // Both providers are queried on every call, with the String fetched before the API, so each
    // new data source gets its own lookups.
    return newInstance(stringProvider.get(), buzzBoosterApiProvider.get());
  }

  public static RemoteBuzzBoosterConfigDataSource_Factory create(
      Provider<String> stringProvider, Provider<BuzzBoosterApi> buzzBoosterApiProvider) {
    return new RemoteBuzzBoosterConfigDataSource_Factory(stringProvider, buzzBoosterApiProvider);
  }

  public static RemoteBuzzBoosterConfigDataSource newInstance(String randomSegment,
      BuzzBoosterApi buzzBoosterApi) {
    return new RemoteBuzzBoosterConfigDataSource(randomSegment, buzzBoosterApi);
  }
}
