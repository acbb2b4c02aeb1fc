/*
 * Supplies the LocalEventDataSource for BI events. get() takes a BIEventDatabase from its provider
 * and passes it to BoosterBIModule.Companion.providesLocalBIEventDataSource, so the local data
 * source is always built on top of that database binding. Nothing is stored here between calls.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory implements Factory<LocalEventDataSource> {
  private final Provider<BIEventDatabase> databaseProvider;

  public BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(
      Provider<BIEventDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    return providesLocalBIEventDataSource(databaseProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory create(
      Provider<BIEventDatabase> databaseProvider) {
    return new BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(databaseProvider);
  }

  public static LocalEventDataSource providesLocalBIEventDataSource(BIEventDatabase database) {
    // If the module returns null, Dagger's checkNotNullFromProvides throws a NullPointerException
    // rather than passing null on.
    return Preconditions.checkNotNullFromProvides(BoosterBIModule.Companion.providesLocalBIEventDataSource(database));
  }
}
