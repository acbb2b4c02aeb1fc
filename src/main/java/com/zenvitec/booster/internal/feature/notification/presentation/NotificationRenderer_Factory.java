package com.zenvitec.booster.internal.feature.notification.presentation;

import android.content.Context;

import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory;

import ee.a_2;

import xc.b_2;

/**
 * Builds NotificationRenderer instances from a Context and a NotificationSmallIconFactory, each
 * taken from its own provider.
 */
public final class NotificationRenderer_Factory implements b_2<NotificationRenderer> {
  private final a_2<Context> contextProvider;

  private final a_2<NotificationSmallIconFactory> smallIconFactoryProvider;

  public NotificationRenderer_Factory(a_2<Context> contextProvider,
      a_2<NotificationSmallIconFactory> smallIconFactoryProvider) {
    this.contextProvider = contextProvider;
    this.smallIconFactoryProvider = smallIconFactoryProvider;
  }

  @Override
  public NotificationRenderer get() {
    // Both providers are read on every get(), so each renderer receives freshly provided
    // dependencies rather than values stored at construction.
    return newInstance(contextProvider.get(), smallIconFactoryProvider.get());
  }

  public static NotificationRenderer_Factory create(a_2<Context> contextProvider,
      a_2<NotificationSmallIconFactory> smallIconFactoryProvider) {
    return new NotificationRenderer_Factory(contextProvider, smallIconFactoryProvider);
  }

  /**
   * The argument order here must match the NotificationRenderer constructor: context first, then
   * the icon factory.
   */
  public static NotificationRenderer newInstance(Context context,
      NotificationSmallIconFactory smallIconFactory) {
    return new NotificationRenderer(context, smallIconFactory);
  }
}
