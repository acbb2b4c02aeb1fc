/*
 * Supplies SharedPreferences from the base module using two injected inputs, a Context and a
 * preference name string. get() resolves both providers in that order and forwards them, and the
 * result is null-checked before it is returned.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<String> preferenceNameProvider;

  public BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider,
      Provider<String> preferenceNameProvider) {
    this.contextProvider = contextProvider;
    this.preferenceNameProvider = preferenceNameProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module is never returned here, because checkNotNullFromProvides throws
    // instead, so a missing SharedPreferences surfaces as an exception at injection time rather
    // than later.
    return provideSharedPreferences(contextProvider.get(), preferenceNameProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider, Provider<String> preferenceNameProvider) {
    return new BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory(contextProvider, preferenceNameProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context, String preferenceName) {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideSharedPreferences(context, preferenceName));
  }
}
