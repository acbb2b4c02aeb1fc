/*
 * Dagger factory for PrivacyPolicyLocalDataSource that draws SharedPreferences from its provider
 * on each get, so the preferences in use are whatever that provider is bound to.
 */
package com.zenvitec.buzzad.benefit.privacy.data.source;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a data source over the SDK's preferences.
 */
public final class PrivacyPolicyLocalDataSource_Factory implements Factory<PrivacyPolicyLocalDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PrivacyPolicyLocalDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrivacyPolicyLocalDataSource get() {
    // A new data source per get; state is shared only through the preferences behind it.
    return newInstance(preferencesProvider.get());
  }

  public static PrivacyPolicyLocalDataSource_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PrivacyPolicyLocalDataSource_Factory(preferencesProvider);
  }

  /**
   * Builds directly, without the provider.
   */
  public static PrivacyPolicyLocalDataSource newInstance(SharedPreferences preferences) {
    return new PrivacyPolicyLocalDataSource(preferences);
  }
}
