/*
 * Dagger factory: create wraps an API provider, get draws an API from it on each call, and
 * newInstance builds the postback source directly from an API already in hand.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a data source over the video event API.
 */
public final class VideoPostbackDataSourceRetrofit_Factory implements Factory<VideoPostbackDataSourceRetrofit> {
  private final Provider<VideoEventServiceApi> apiProvider;

  public VideoPostbackDataSourceRetrofit_Factory(Provider<VideoEventServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VideoPostbackDataSourceRetrofit get() {
    // Nothing is cached, so each get yields a new source.
    return newInstance(apiProvider.get());
  }

  public static VideoPostbackDataSourceRetrofit_Factory create(Provider<VideoEventServiceApi> apiProvider) {
    return new VideoPostbackDataSourceRetrofit_Factory(apiProvider);
  }

  public static VideoPostbackDataSourceRetrofit newInstance(VideoEventServiceApi api) {
    return new VideoPostbackDataSourceRetrofit(api);
  }
}
