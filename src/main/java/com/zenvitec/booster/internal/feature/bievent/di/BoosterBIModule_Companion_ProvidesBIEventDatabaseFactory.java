/*
 * Supplies BIEventDatabase by delegating to BoosterBIModule.Companion.providesBIEventDatabase with
 * a Context from its provider. The instance path (get) and the static path
 * (providesBIEventDatabase) end in the same module call, so both apply the same null check.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import android.content.Context;

import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory implements Factory<BIEventDatabase> {
  private final Provider<Context> contextProvider;

  public BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BIEventDatabase get() {
    // Every call reads the Context provider and calls the module again; no database is kept in
    // this factory.
    return providesBIEventDatabase(contextProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(contextProvider);
  }

  public static BIEventDatabase providesBIEventDatabase(Context context) {
    // The result is passed through Preconditions.checkNotNullFromProvides before being returned, rather than being returned
    // directly.
    return Preconditions.checkNotNullFromProvides(BoosterBIModule.Companion.providesBIEventDatabase(context));
  }
}
