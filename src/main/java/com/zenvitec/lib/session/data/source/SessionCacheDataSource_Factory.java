/*
 * Builds a SessionCacheDataSource by fetching a cache from the Provider and wrapping it, so every
 * call to get returns a new data source. newInstance does the same for a cache the caller already
 * holds.
 */
package com.zenvitec.lib.session.data.source;

import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionCacheDataSource_Factory implements Factory<SessionCacheDataSource> {
  private final Provider<SessionSharedPreferenceCache> cacheProvider;

  public SessionCacheDataSource_Factory(Provider<SessionSharedPreferenceCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SessionCacheDataSource get() {
    return newInstance(cacheProvider.get());
  }

  public static SessionCacheDataSource_Factory create(
      Provider<SessionSharedPreferenceCache> cacheProvider) {
    return new SessionCacheDataSource_Factory(cacheProvider);
  }

  public static SessionCacheDataSource newInstance(SessionSharedPreferenceCache cache) {
    return new SessionCacheDataSource(cache);
  }
}
