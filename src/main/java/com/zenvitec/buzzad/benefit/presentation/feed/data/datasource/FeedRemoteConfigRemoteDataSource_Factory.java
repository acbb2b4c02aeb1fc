/*
 * Builds FeedRemoteConfigRemoteDataSource objects for Dagger from four providers: an Android
 * Context, a String used as the unit id, a Retrofit instance and the families-policy use case.
 * Each get() pulls a value from every provider and passes them to newInstance, which calls the
 * constructor in that same order.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import android.content.Context;

import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class FeedRemoteConfigRemoteDataSource_Factory implements Factory<FeedRemoteConfigRemoteDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * This is the only String dependency, and newInstance passes it on as the unit id, so its
   * binding must supply that id.
   */
  private final Provider<String> stringProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider;

  public FeedRemoteConfigRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<Retrofit> retrofitProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.retrofitProvider = retrofitProvider;
    this.policyUseCaseProvider = policyUseCaseProvider;
  }

  @Override
  public FeedRemoteConfigRemoteDataSource get() {
    return newInstance(contextProvider.get(), stringProvider.get(), retrofitProvider.get(), policyUseCaseProvider.get());
  }

  public static FeedRemoteConfigRemoteDataSource_Factory create(
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    return new FeedRemoteConfigRemoteDataSource_Factory(contextProvider, stringProvider, retrofitProvider, policyUseCaseProvider);
  }

  /**
   * Direct construction path that bypasses the providers; the arguments go to the constructor
   * unchanged and in this order.
   */
  public static FeedRemoteConfigRemoteDataSource newInstance(Context context, String unitId,
      Retrofit retrofit, IsRestrictedByFamiliesPolicyUseCase policyUseCase) {
    return new FeedRemoteConfigRemoteDataSource(context, unitId, retrofit, policyUseCase);
  }
}
