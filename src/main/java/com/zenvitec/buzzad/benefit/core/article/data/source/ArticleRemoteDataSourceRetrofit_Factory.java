/*
 * Supplies ArticleRemoteDataSourceRetrofit objects to Dagger from three providers: an Android
 * Context, a String and a Retrofit. Each get() pulls a value from every provider and passes them
 * to newInstance, which calls the constructor. This class keeps no instance of its own.
 */
package com.zenvitec.buzzad.benefit.core.article.data.source;

import android.content.Context;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ArticleRemoteDataSourceRetrofit_Factory
    implements Factory<ArticleRemoteDataSourceRetrofit> {
  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ArticleRemoteDataSourceRetrofit_Factory(
      Provider<Context> contextProvider,
      Provider<String> stringProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleRemoteDataSourceRetrofit get() {
    // The value from stringProvider is what newInstance receives as appId.
    return newInstance(contextProvider.get(), stringProvider.get(), retrofitProvider.get());
  }

  public static ArticleRemoteDataSourceRetrofit_Factory create(
      Provider<Context> contextProvider,
      Provider<String> stringProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ArticleRemoteDataSourceRetrofit_Factory(
        contextProvider, stringProvider, retrofitProvider);
  }

  public static ArticleRemoteDataSourceRetrofit newInstance(
      Context context, String appId, Retrofit retrofit) {
    // Arguments go to the constructor in the same order: context, appId, retrofit.
    return new ArticleRemoteDataSourceRetrofit(context, appId, retrofit);
  }
}
