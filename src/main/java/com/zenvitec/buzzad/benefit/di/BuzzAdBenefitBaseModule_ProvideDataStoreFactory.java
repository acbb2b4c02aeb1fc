/*
 * Dagger factory that builds a DataStore from an Android Context and a String through
 * BuzzAdBenefitBaseModule.INSTANCE. get() reads both providers on every call, and the String
 * provider supplies the appId argument.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideDataStoreFactory
    implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  public BuzzAdBenefitBaseModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get(), stringProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    return new BuzzAdBenefitBaseModule_ProvideDataStoreFactory(contextProvider, stringProvider);
  }

  public static DataStore provideDataStore(Context context, String appId) {
    // A null result from provideDataStore raises NullPointerException, so a DataStore is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideDataStore(context, appId));
  }
}
