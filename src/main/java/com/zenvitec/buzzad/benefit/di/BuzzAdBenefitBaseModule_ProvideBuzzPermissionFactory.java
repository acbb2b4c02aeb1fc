/*
 * Dagger factory for BuzzPermission that takes no inputs, so create() returns one shared factory
 * object.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.permission.BuzzPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideBuzzPermissionFactory
    implements Factory<BuzzPermission> {
  @Override
  public BuzzPermission get() {
    return provideBuzzPermission();
  }

  public static BuzzAdBenefitBaseModule_ProvideBuzzPermissionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuzzPermission provideBuzzPermission() {
    // A null BuzzPermission from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideBuzzPermission());
  }

  /**
   * The JVM initialises this holder on first access to INSTANCE, so the single factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final BuzzAdBenefitBaseModule_ProvideBuzzPermissionFactory INSTANCE =
        new BuzzAdBenefitBaseModule_ProvideBuzzPermissionFactory();
  }
}
