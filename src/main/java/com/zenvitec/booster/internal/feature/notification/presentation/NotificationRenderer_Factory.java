/*
 * Builds NotificationRenderer instances for Dagger from a Context provider and a
 * NotificationSmallIconFactory provider; get resolves both and forwards them to newInstance, which
 * calls the constructor.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

import android.content.Context;

import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationRenderer_Factory implements Factory<NotificationRenderer> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationSmallIconFactory> smallIconFactoryProvider;

  public NotificationRenderer_Factory(Provider<Context> contextProvider,
      Provider<NotificationSmallIconFactory> smallIconFactoryProvider) {
    this.contextProvider = contextProvider;
    this.smallIconFactoryProvider = smallIconFactoryProvider;
  }

  @Override
  public NotificationRenderer get() {
    // Each call resolves both providers afresh and constructs a new renderer, so this factory
    // itself caches nothing.
    return newInstance(contextProvider.get(), smallIconFactoryProvider.get());
  }

  public static NotificationRenderer_Factory create(Provider<Context> contextProvider,
      Provider<NotificationSmallIconFactory> smallIconFactoryProvider) {
    return new NotificationRenderer_Factory(contextProvider, smallIconFactoryProvider);
  }

  /**
   * Static path that skips the providers, letting callers build a renderer from values they
   * already hold.
   */
  public static NotificationRenderer newInstance(Context context,
      NotificationSmallIconFactory smallIconFactory) {
    return new NotificationRenderer(context, smallIconFactory);
  }
}
