/*
 * Builds FeedRemoteConfigRepositoryImpl objects for Dagger from five providers: the unit id
 * string, a writable data source, two read-only data sources and a mapper. get() takes one value
 * from each provider and hands them to newInstance, which forwards them to the constructor but
 * exchanges the positions of the two read-only sources.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository;

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedRemoteConfigRepositoryImpl_Factory implements Factory<FeedRemoteConfigRepositoryImpl> {
  /**
   * Its value is passed on as the repository's unit id.
   */
  private final Provider<String> stringProvider;

  private final Provider<FeedRemoteConfigWritableDataSource> writableDataSourceProvider;

  /**
   * This field and the next share one type, so only the field a provider is stored in tells the
   * local source from the remote one.
   */
  private final Provider<FeedRemoteConfigReadOnlyDataSource> localReadOnlyDataSourceProvider;

  private final Provider<FeedRemoteConfigReadOnlyDataSource> remoteReadOnlyDataSourceProvider;

  private final Provider<FeedRemoteConfigMapper> mapperProvider;

  public FeedRemoteConfigRepositoryImpl_Factory(Provider<String> stringProvider,
      Provider<FeedRemoteConfigWritableDataSource> writableDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> localReadOnlyDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> remoteReadOnlyDataSourceProvider,
      Provider<FeedRemoteConfigMapper> mapperProvider) {
    this.stringProvider = stringProvider;
    this.writableDataSourceProvider = writableDataSourceProvider;
    this.localReadOnlyDataSourceProvider = localReadOnlyDataSourceProvider;
    this.remoteReadOnlyDataSourceProvider = remoteReadOnlyDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FeedRemoteConfigRepositoryImpl get() {
    // Arguments follow newInstance's order, local before remote; the exchange into the
    // constructor's order happens only inside newInstance.
    return newInstance(stringProvider.get(), writableDataSourceProvider.get(), localReadOnlyDataSourceProvider.get(), remoteReadOnlyDataSourceProvider.get(), mapperProvider.get());
  }

  public static FeedRemoteConfigRepositoryImpl_Factory create(Provider<String> stringProvider,
      Provider<FeedRemoteConfigWritableDataSource> writableDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> localReadOnlyDataSourceProvider,
      Provider<FeedRemoteConfigReadOnlyDataSource> remoteReadOnlyDataSourceProvider,
      Provider<FeedRemoteConfigMapper> mapperProvider) {
    return new FeedRemoteConfigRepositoryImpl_Factory(stringProvider, writableDataSourceProvider, localReadOnlyDataSourceProvider, remoteReadOnlyDataSourceProvider, mapperProvider);
  }

  /**
   * The constructor takes the remote source before the local (default) one; swapping the two
   * read-only sources compiles silently.
   */
  public static FeedRemoteConfigRepositoryImpl newInstance(String unitId,
      FeedRemoteConfigWritableDataSource writableDataSource,
      FeedRemoteConfigReadOnlyDataSource localReadOnlyDataSource,
      FeedRemoteConfigReadOnlyDataSource remoteReadOnlyDataSource,
      FeedRemoteConfigMapper mapper) {
    // For example, a call with sources L and R in parameter order builds the repository with R as
    // its third constructor argument and L as its fourth.
    return new FeedRemoteConfigRepositoryImpl(unitId, writableDataSource, remoteReadOnlyDataSource, localReadOnlyDataSource, mapper);
  }
}
