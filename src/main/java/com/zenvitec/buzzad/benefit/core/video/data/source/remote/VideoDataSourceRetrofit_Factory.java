/*
 * Dagger factory: create wraps an API provider, get draws an API from it on every call, and
 * newInstance builds the click source directly from an API already in hand.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a data source over the video event API.
 */
public final class VideoDataSourceRetrofit_Factory implements Factory<VideoDataSourceRetrofit> {
  private final Provider<VideoEventServiceApi> apiProvider;

  public VideoDataSourceRetrofit_Factory(Provider<VideoEventServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VideoDataSourceRetrofit get() {
    // Nothing is cached, so each call yields a new source.
    return newInstance(apiProvider.get());
  }

  public static VideoDataSourceRetrofit_Factory create(Provider<VideoEventServiceApi> apiProvider) {
    return new VideoDataSourceRetrofit_Factory(apiProvider);
  }

  public static VideoDataSourceRetrofit newInstance(VideoEventServiceApi api) {
    return new VideoDataSourceRetrofit(api);
  }
}
