/*
 * Supplies new FeedRemoteConfigMapper objects, which take no dependencies, through one shared
 * factory instance.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.mapper;

import dagger.internal.Factory;

public final class FeedRemoteConfigMapper_Factory implements Factory<FeedRemoteConfigMapper> {
  @Override
  public FeedRemoteConfigMapper get() {
    return newInstance();
  }

  public static FeedRemoteConfigMapper_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static FeedRemoteConfigMapper newInstance() {
    return new FeedRemoteConfigMapper();
  }

  /**
   * INSTANCE is created when create() first touches this class, and every later create() returns
   * that same object.
   */
  private static final class SingletonHolder {
    private static final FeedRemoteConfigMapper_Factory INSTANCE = new FeedRemoteConfigMapper_Factory();
  }
}
