/*
 * Supplies an OptInAndShowCommand that BuzzAdBenefitModule assembles from three inputs: the
 * BuzzAdBenefitConfig, a DataStore and a Context. get() resolves the providers in that order and
 * forwards the values unchanged. The module's return value is handed back without a null check.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BuzzAdBenefitModule_ProvideOptInAndShowPopCommandFactory implements Factory<OptInAndShowCommand> {
  private final Provider<BuzzAdBenefitConfig> configProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  public BuzzAdBenefitModule_ProvideOptInAndShowPopCommandFactory(
      Provider<BuzzAdBenefitConfig> configProvider, Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptInAndShowCommand get() {
    // Every call repeats all three lookups and nothing is kept between calls, so each get() can
    // yield a separately built command if the module creates a new one.
    return provideOptInAndShowPopCommand(configProvider.get(), dataStoreProvider.get(), contextProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideOptInAndShowPopCommandFactory create(
      Provider<BuzzAdBenefitConfig> configProvider, Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider) {
    return new BuzzAdBenefitModule_ProvideOptInAndShowPopCommandFactory(configProvider, dataStoreProvider, contextProvider);
  }

  public static OptInAndShowCommand provideOptInAndShowPopCommand(BuzzAdBenefitConfig config,
      DataStore dataStore, Context context) {
    // Because null is not rejected here, a module that returns null for some configuration makes
    // get() return null.
    return BuzzAdBenefitModule.INSTANCE.provideOptInAndShowPopCommand(config, dataStore, context);
  }
}
