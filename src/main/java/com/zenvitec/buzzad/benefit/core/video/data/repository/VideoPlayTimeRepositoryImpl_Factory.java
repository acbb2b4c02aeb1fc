/*
 * Dagger factory typed on the concrete Retrofit play time source rather than the data source
 * interface, so the graph must supply that class; get draws a source on every call and wraps it in
 * a new repository.
 */
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPlayTimeDataSourceRetrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a repository over the play time data source.
 */
public final class VideoPlayTimeRepositoryImpl_Factory implements Factory<VideoPlayTimeRepositoryImpl> {
  private final Provider<VideoPlayTimeDataSourceRetrofit> dataSourceProvider;

  public VideoPlayTimeRepositoryImpl_Factory(Provider<VideoPlayTimeDataSourceRetrofit> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VideoPlayTimeRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static VideoPlayTimeRepositoryImpl_Factory create(Provider<VideoPlayTimeDataSourceRetrofit> dataSourceProvider) {
    return new VideoPlayTimeRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Builds the repository straight from a source already in hand, with no provider involved.
   */
  public static VideoPlayTimeRepositoryImpl newInstance(VideoPlayTimeDataSourceRetrofit dataSource) {
    return new VideoPlayTimeRepositoryImpl(dataSource);
  }
}
