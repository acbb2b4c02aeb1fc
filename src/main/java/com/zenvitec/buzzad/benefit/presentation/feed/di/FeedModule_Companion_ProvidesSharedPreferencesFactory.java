package com.zenvitec.buzzad.benefit.presentation.feed.di;

import android.content.Context;
import android.content.SharedPreferences;

import ee.a_2;

import xc.b_2;
import xc.d_2;

/**
 * Factory for SharedPreferences built from a context and a preferences name, both read from their
 * providers on each get().
 */
public final class FeedModule_Companion_ProvidesSharedPreferencesFactory implements b_2<SharedPreferences> {
  private final a_2<Context> contextProvider;

  private final a_2<String> preferencesNameProvider;

  public FeedModule_Companion_ProvidesSharedPreferencesFactory(a_2<Context> contextProvider,
      a_2<String> preferencesNameProvider) {
    this.contextProvider = contextProvider;
    this.preferencesNameProvider = preferencesNameProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(contextProvider.get(), preferencesNameProvider.get());
  }

  public static FeedModule_Companion_ProvidesSharedPreferencesFactory create(
      a_2<Context> contextProvider, a_2<String> preferencesNameProvider) {
    return new FeedModule_Companion_ProvidesSharedPreferencesFactory(contextProvider, preferencesNameProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context,
      String preferencesName) {
    // The module result goes through d_2.e, so this method hands back whatever that call returns
    // for the created preferences.
    return d_2.e(FeedModule.Companion.providesSharedPreferences(context, preferencesName));
  }
}
