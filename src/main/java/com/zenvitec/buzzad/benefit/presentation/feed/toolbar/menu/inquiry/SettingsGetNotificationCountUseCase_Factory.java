/*
 * Dagger factory for SettingsGetNotificationCountUseCase, which takes no dependencies; create
 * returns one shared factory, while get and newInstance build a new use case on every call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry;

import dagger.internal.Factory;

public final class SettingsGetNotificationCountUseCase_Factory implements Factory<SettingsGetNotificationCountUseCase> {
  @Override
  public SettingsGetNotificationCountUseCase get() {
    return newInstance();
  }

  public static SettingsGetNotificationCountUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsGetNotificationCountUseCase newInstance() {
    return new SettingsGetNotificationCountUseCase();
  }

  /**
   * Created lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final SettingsGetNotificationCountUseCase_Factory INSTANCE = new SettingsGetNotificationCountUseCase_Factory();
  }
}
