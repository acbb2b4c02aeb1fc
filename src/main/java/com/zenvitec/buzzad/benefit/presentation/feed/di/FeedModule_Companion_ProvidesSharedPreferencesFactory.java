/*
 * Supplies SharedPreferences by asking FeedModule.Companion to build them from a Context and a
 * preferences name, each taken from its own provider. No instance is kept, so every get() call
 * repeats the module call. Whether that returns the same preferences object is up to the module
 * method.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_Companion_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<String> preferencesNameProvider;

  public FeedModule_Companion_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider,
      Provider<String> preferencesNameProvider) {
    this.contextProvider = contextProvider;
    this.preferencesNameProvider = preferencesNameProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved before the name, on every call.
    return providesSharedPreferences(contextProvider.get(), preferencesNameProvider.get());
  }

  /**
   * Wraps the providers without reading them.
   */
  public static FeedModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider, Provider<String> preferencesNameProvider) {
    return new FeedModule_Companion_ProvidesSharedPreferencesFactory(contextProvider, preferencesNameProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context,
      String preferencesName) {
    // The module result goes through Preconditions.checkNotNullFromProvides, so this method hands back whatever that call returns
    // for the created preferences.
    return Preconditions.checkNotNullFromProvides(FeedModule.Companion.providesSharedPreferences(context, preferencesName));
  }
}
