/*
 * Supplies a DataStore that BuzzAdBenefitModule builds from a Context and a name string, resolving
 * both providers on each get() and rejecting a null result.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  /**
   * Whatever String this provider yields is passed as the module's name argument; this class
   * applies no check to it.
   */
  private final Provider<String> nameProvider;

  public BuzzAdBenefitModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get(), nameProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideDataStoreFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    return new BuzzAdBenefitModule_ProvideDataStoreFactory(contextProvider, nameProvider);
  }

  /**
   * Callers holding both values can call this directly and still get the null check.
   */
  public static DataStore provideDataStore(Context context, String name) {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.provideDataStore(context, name));
  }
}
