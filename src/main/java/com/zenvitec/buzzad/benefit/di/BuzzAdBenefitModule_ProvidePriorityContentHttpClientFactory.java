/*
 * Supplies the PriorityContentApi by giving BuzzAdBenefitModule the Retrofit obtained from its
 * provider and returning the result once it passes the null check.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.PriorityContentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvidePriorityContentHttpClientFactory implements Factory<PriorityContentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BuzzAdBenefitModule_ProvidePriorityContentHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PriorityContentApi get() {
    // Each get() re-resolves Retrofit and calls the module again; this class holds only the
    // provider reference.
    return providePriorityContentHttpClient(retrofitProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidePriorityContentHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuzzAdBenefitModule_ProvidePriorityContentHttpClientFactory(retrofitProvider);
  }

  public static PriorityContentApi providePriorityContentHttpClient(Retrofit retrofit) {
    // A null from the module raises a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.providePriorityContentHttpClient(retrofit));
  }
}
