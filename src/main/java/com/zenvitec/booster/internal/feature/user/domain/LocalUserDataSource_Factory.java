package com.zenvitec.booster.internal.feature.user.domain;

import android.content.SharedPreferences;

import ee.a_2;

import xc.b_2;

/**
 * Gives a new LocalUserDataSource for each get(), all backed by whatever SharedPreferences the
 * provider supplies.
 */
public final class LocalUserDataSource_Factory implements b_2<LocalUserDataSource> {
  private final a_2<SharedPreferences> preferencesProvider;

  public LocalUserDataSource_Factory(a_2<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalUserDataSource get() {
    return newInstance(preferencesProvider.get());
  }

  public static LocalUserDataSource_Factory create(
      a_2<SharedPreferences> preferencesProvider) {
    return new LocalUserDataSource_Factory(preferencesProvider);
  }

  public static LocalUserDataSource newInstance(SharedPreferences preferences) {
    return new LocalUserDataSource(preferences);
  }
}
