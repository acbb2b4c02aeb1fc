package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import ee.a_2;

import xc.b_2;

/**
 * Each get() pulls a fresh renderer, token sender and navigator from their providers and hands
 * them to a new handler.
 */
public final class FCMNotificationHandler_Factory implements b_2<FCMNotificationHandler> {
  private final a_2<MessageRenderer> rendererProvider;

  private final a_2<SendFCMToken> tokenProvider;

  private final a_2<ActivityNavigator> navigatorProvider;

  public FCMNotificationHandler_Factory(a_2<MessageRenderer> rendererProvider,
      a_2<SendFCMToken> tokenProvider, a_2<ActivityNavigator> navigatorProvider) {
    this.rendererProvider = rendererProvider;
    this.tokenProvider = tokenProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FCMNotificationHandler get() {
    // The argument order must match the FCMNotificationHandler constructor: renderer, token,
    // navigator.
    return newInstance(rendererProvider.get(), tokenProvider.get(), navigatorProvider.get());
  }

  public static FCMNotificationHandler_Factory create(a_2<MessageRenderer> rendererProvider,
      a_2<SendFCMToken> tokenProvider, a_2<ActivityNavigator> navigatorProvider) {
    return new FCMNotificationHandler_Factory(rendererProvider, tokenProvider, navigatorProvider);
  }

  public static FCMNotificationHandler newInstance(MessageRenderer renderer, SendFCMToken token,
      ActivityNavigator navigator) {
    return new FCMNotificationHandler(renderer, token, navigator);
  }
}
