/*
 * Builds a SendFCMToken use case for Dagger. Each get() takes an FCMService from its provider and
 * newInstance wraps it in a new use case, while create() only keeps the provider.
 */
package com.zenvitec.booster.internal.feature.notification.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SendFCMToken_Factory implements Factory<SendFCMToken> {
  private final Provider<FCMService> fcmServiceProvider;

  public SendFCMToken_Factory(Provider<FCMService> fcmServiceProvider) {
    this.fcmServiceProvider = fcmServiceProvider;
  }

  @Override
  public SendFCMToken get() {
    return newInstance(fcmServiceProvider.get());
  }

  public static SendFCMToken_Factory create(Provider<FCMService> fcmServiceProvider) {
    return new SendFCMToken_Factory(fcmServiceProvider);
  }

  public static SendFCMToken newInstance(FCMService fcmService) {
    return new SendFCMToken(fcmService);
  }
}
