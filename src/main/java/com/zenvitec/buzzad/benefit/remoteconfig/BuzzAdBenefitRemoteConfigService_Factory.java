/*
 * Dagger factory for BuzzAdBenefitRemoteConfigService: create hands out one shared factory, and
 * its get builds a new service on every call through newInstance.
 */
package com.zenvitec.buzzad.benefit.remoteconfig;

import dagger.internal.Factory;

/**
 * Stateless, so one factory instance serves every component.
 */
public final class BuzzAdBenefitRemoteConfigService_Factory implements Factory<BuzzAdBenefitRemoteConfigService> {
  @Override
  public BuzzAdBenefitRemoteConfigService get() {
    return newInstance();
  }

  public static BuzzAdBenefitRemoteConfigService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuzzAdBenefitRemoteConfigService newInstance() {
    return new BuzzAdBenefitRemoteConfigService();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final BuzzAdBenefitRemoteConfigService_Factory INSTANCE = new BuzzAdBenefitRemoteConfigService_Factory();
  }
}
