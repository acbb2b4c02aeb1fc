/*
 * Supplies PostRewardParamBuilder to Dagger: get and newInstance build a new builder on every
 * call, while create always returns the one shared factory.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import dagger.internal.Factory;

/**
 * Stateless, so one factory instance serves every component.
 */
public final class PostRewardParamBuilder_Factory implements Factory<PostRewardParamBuilder> {
  @Override
  public PostRewardParamBuilder get() {
    return newInstance();
  }

  public static PostRewardParamBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostRewardParamBuilder newInstance() {
    return new PostRewardParamBuilder();
  }

  /**
   * The holder class is initialized on the first call to create, and JVM class initialization
   * yields one instance even when calls run concurrently.
   */
  private static final class InstanceHolder {
    private static final PostRewardParamBuilder_Factory INSTANCE = new PostRewardParamBuilder_Factory();
  }
}
