/*
 * Supplies new FeedRemoteConfigDefaultDataSource objects, which need no dependencies, through a
 * single shared factory instance.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import dagger.internal.Factory;

public final class FeedRemoteConfigDefaultDataSource_Factory implements Factory<FeedRemoteConfigDefaultDataSource> {
  @Override
  public FeedRemoteConfigDefaultDataSource get() {
    return newInstance();
  }

  public static FeedRemoteConfigDefaultDataSource_Factory create() {
    // Returns the one holder instance rather than a new factory, while get() still builds a new
    // data source on every call.
    return SingletonHolder.INSTANCE;
  }

  public static FeedRemoteConfigDefaultDataSource newInstance() {
    return new FeedRemoteConfigDefaultDataSource();
  }

  private static final class SingletonHolder {
    private static final FeedRemoteConfigDefaultDataSource_Factory INSTANCE = new FeedRemoteConfigDefaultDataSource_Factory();
  }
}
