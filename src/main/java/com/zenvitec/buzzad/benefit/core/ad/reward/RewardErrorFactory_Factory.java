/*
 * Dagger factory for the stateless error factory. create always returns the one factory held by a
 * holder class that loads on first use, while each get still builds a new RewardErrorFactory.
 */
package com.zenvitec.buzzad.benefit.core.ad.reward;

import dagger.internal.Factory;

/**
 * Stateless, so one factory instance serves every component.
 */
public final class RewardErrorFactory_Factory implements Factory<RewardErrorFactory> {
  @Override
  public RewardErrorFactory get() {
    return newInstance();
  }

  public static RewardErrorFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RewardErrorFactory newInstance() {
    return new RewardErrorFactory();
  }

  private static final class InstanceHolder {
    private static final RewardErrorFactory_Factory INSTANCE = new RewardErrorFactory_Factory();
  }
}
