/*
 * Dagger factory that hands out one shared factory instance yet builds a new FeedNavigator on each
 * get call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.navigation;

import dagger.internal.Factory;

public final class FeedNavigator_Factory implements Factory<FeedNavigator> {
  @Override
  public FeedNavigator get() {
    return newInstance();
  }

  public static FeedNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedNavigator newInstance() {
    return new FeedNavigator();
  }

  /**
   * The holder class delays creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final FeedNavigator_Factory INSTANCE = new FeedNavigator_Factory();
  }
}
