/*
 * Builds AdIdChangeTrackService objects for Dagger injection from a FeedConfig and a
 * SharedPreferences, each fetched from its own Provider. Callers either take a factory from create
 * and call get, which reads both providers at that moment, or call newInstance directly with
 * values already in hand.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.adid;

import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdIdChangeTrackService_Factory implements Factory<AdIdChangeTrackService> {
  private final Provider<FeedConfig> feedConfigProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AdIdChangeTrackService_Factory(Provider<FeedConfig> feedConfigProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.feedConfigProvider = feedConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AdIdChangeTrackService get() {
    // Both providers are read on every call, so each get constructs a new service, with feedConfig
    // resolved before preferences.
    return newInstance(feedConfigProvider.get(), preferencesProvider.get());
  }

  public static AdIdChangeTrackService_Factory create(Provider<FeedConfig> feedConfigProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AdIdChangeTrackService_Factory(feedConfigProvider, preferencesProvider);
  }

  public static AdIdChangeTrackService newInstance(FeedConfig feedConfig,
      SharedPreferences preferences) {
    return new AdIdChangeTrackService(feedConfig, preferences);
  }
}
