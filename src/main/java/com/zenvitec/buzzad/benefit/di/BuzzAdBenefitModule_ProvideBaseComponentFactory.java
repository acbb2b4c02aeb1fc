/*
 * Supplies a BuzzAdBenefitBaseComponent that BuzzAdBenefitModule builds from four inputs: a
 * Context, a String, a BuzzAdBenefitConfig and a Retrofit. get() resolves each provider in that
 * fixed order and passes the values straight through. The module's result is null-checked, so a
 * null component stops injection with an exception.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvideBaseComponentFactory implements Factory<BuzzAdBenefitBaseComponent> {
  private final Provider<Context> contextProvider;

  /**
   * The module decides what this String means; here it is only forwarded as the second argument.
   */
  private final Provider<String> stringProvider;

  private final Provider<BuzzAdBenefitConfig> configProvider;

  private final Provider<Retrofit> retrofitProvider;

  public BuzzAdBenefitModule_ProvideBaseComponentFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<BuzzAdBenefitConfig> configProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuzzAdBenefitBaseComponent get() {
    // All four providers are resolved on every get(), so building the base component repeatedly
    // also repeats these lookups unless the caller scopes it.
    return provideBaseComponent(contextProvider.get(), stringProvider.get(), configProvider.get(), retrofitProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBaseComponentFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<BuzzAdBenefitConfig> configProvider, Provider<Retrofit> retrofitProvider) {
    return new BuzzAdBenefitModule_ProvideBaseComponentFactory(contextProvider, stringProvider, configProvider, retrofitProvider);
  }

  public static BuzzAdBenefitBaseComponent provideBaseComponent(Context context, String string,
      BuzzAdBenefitConfig config, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.provideBaseComponent(context, string, config, retrofit));
  }
}
