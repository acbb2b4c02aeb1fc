/*
 * Supplies the VideoEventServiceApi by taking a Retrofit instance from its provider and letting
 * the base module build the service from it, rejecting a null result.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoEventServiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory implements Factory<VideoEventServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoEventServiceApi get() {
    // A fresh Retrofit lookup and module call happen on each get(); nothing in this class stores
    // the API object.
    return provideVideoEventHttpClient(retrofitProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory(retrofitProvider);
  }

  /**
   * This static entry point lets callers that already hold a Retrofit skip the provider and still
   * get the null check.
   */
  public static VideoEventServiceApi provideVideoEventHttpClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideVideoEventHttpClient(retrofit));
  }
}
