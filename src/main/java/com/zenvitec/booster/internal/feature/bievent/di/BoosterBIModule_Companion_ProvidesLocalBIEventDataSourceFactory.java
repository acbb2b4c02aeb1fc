package com.zenvitec.booster.internal.feature.bievent.di;

import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import ee.a_2;

import xc.b_2;
import xc.d_2;

/**
 * Supplies the LocalEventDataSource that is backed by the BI event database.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory implements b_2<LocalEventDataSource> {
  private final a_2<BIEventDatabase> databaseProvider;

  public BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(
      a_2<BIEventDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    return providesLocalBIEventDataSource(databaseProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory create(
      a_2<BIEventDatabase> databaseProvider) {
    return new BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(databaseProvider);
  }

  public static LocalEventDataSource providesLocalBIEventDataSource(BIEventDatabase database) {
    // The data source is built from the given database, so it stores into that database's tables.
    return d_2.e(BoosterBIModule.Companion.providesLocalBIEventDataSource(database));
  }
}
