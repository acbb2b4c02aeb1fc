/*
 * Dagger factory that creates LocalUserDataSource over an Android SharedPreferences object
 * obtained from a provider.
 */
package com.zenvitec.booster.internal.feature.user.domain;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocalUserDataSource_Factory implements Factory<LocalUserDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LocalUserDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalUserDataSource get() {
    // Each call builds a new data source around whatever preferences object the provider yields at
    // that moment.
    return newInstance(preferencesProvider.get());
  }

  public static LocalUserDataSource_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new LocalUserDataSource_Factory(preferencesProvider);
  }

  public static LocalUserDataSource newInstance(SharedPreferences preferences) {
    return new LocalUserDataSource(preferences);
  }
}
