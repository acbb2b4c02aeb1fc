package com.zenvitec.booster.internal.feature.bievent.di;

import android.content.Context;

import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;

import ee.a_2;

import xc.b_2;
import xc.d_2;

/**
 * Supplies the BIEventDatabase by delegating to BoosterBIModule.Companion.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory implements b_2<BIEventDatabase> {
  private final a_2<Context> contextProvider;

  public BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(
      a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BIEventDatabase get() {
    return providesBIEventDatabase(contextProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory create(
      a_2<Context> contextProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(contextProvider);
  }

  public static BIEventDatabase providesBIEventDatabase(Context context) {
    // The result is passed through d_2.e before being returned, rather than being returned
    // directly.
    return d_2.e(BoosterBIModule.Companion.providesBIEventDatabase(context));
  }
}
