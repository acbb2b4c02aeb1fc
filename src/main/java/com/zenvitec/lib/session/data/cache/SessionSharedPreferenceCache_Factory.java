/*
 * Produces a SessionSharedPreferenceCache for each get by asking the Provider for a
 * SharedPreferences and wrapping it in a new cache. Caches built over the same preferences object
 * therefore see the same stored session. newInstance does the wrapping for preferences the caller
 * already holds.
 */
package com.zenvitec.lib.session.data.cache;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionSharedPreferenceCache_Factory implements Factory<SessionSharedPreferenceCache> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SessionSharedPreferenceCache_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionSharedPreferenceCache get() {
    return newInstance(preferencesProvider.get());
  }

  public static SessionSharedPreferenceCache_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SessionSharedPreferenceCache_Factory(preferencesProvider);
  }

  public static SessionSharedPreferenceCache newInstance(SharedPreferences preferences) {
    return new SessionSharedPreferenceCache(preferences);
  }
}
