/*
 * Dagger factory: create wraps an API provider, get draws an API from it on each call, and
 * newInstance builds the play time source directly from an API already in hand.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a data source over the video event API.
 */
public final class VideoPlayTimeDataSourceRetrofit_Factory implements Factory<VideoPlayTimeDataSourceRetrofit> {
  private final Provider<VideoEventServiceApi> apiProvider;

  public VideoPlayTimeDataSourceRetrofit_Factory(Provider<VideoEventServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VideoPlayTimeDataSourceRetrofit get() {
    // Nothing is cached, so each get yields a new source.
    return newInstance(apiProvider.get());
  }

  public static VideoPlayTimeDataSourceRetrofit_Factory create(Provider<VideoEventServiceApi> apiProvider) {
    return new VideoPlayTimeDataSourceRetrofit_Factory(apiProvider);
  }

  public static VideoPlayTimeDataSourceRetrofit newInstance(VideoEventServiceApi api) {
    return new VideoPlayTimeDataSourceRetrofit(api);
  }
}
