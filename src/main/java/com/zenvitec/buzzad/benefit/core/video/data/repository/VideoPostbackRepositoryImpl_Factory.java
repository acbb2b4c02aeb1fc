/*
 * Dagger factory typed on the concrete Retrofit postback source rather than the data source
 * interface, so the graph must supply that class; get draws a source on every call and wraps it in
 * a new repository.
 */
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPostbackDataSourceRetrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a repository over the postback data source.
 */
public final class VideoPostbackRepositoryImpl_Factory implements Factory<VideoPostbackRepositoryImpl> {
  private final Provider<VideoPostbackDataSourceRetrofit> dataSourceProvider;

  public VideoPostbackRepositoryImpl_Factory(Provider<VideoPostbackDataSourceRetrofit> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VideoPostbackRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static VideoPostbackRepositoryImpl_Factory create(Provider<VideoPostbackDataSourceRetrofit> dataSourceProvider) {
    return new VideoPostbackRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Builds the repository straight from a source already in hand, with no provider involved.
   */
  public static VideoPostbackRepositoryImpl newInstance(VideoPostbackDataSourceRetrofit dataSource) {
    return new VideoPostbackRepositoryImpl(dataSource);
  }
}
