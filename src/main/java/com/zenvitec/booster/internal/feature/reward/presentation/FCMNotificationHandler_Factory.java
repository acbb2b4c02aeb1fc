/*
 * Dagger factory that builds FCMNotificationHandler from a message renderer, the SendFCMToken use
 * case and an activity navigator. Each dependency comes from its own provider, and get reads all
 * three on every call. create wires the providers, while newInstance lets callers pass ready
 * objects.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FCMNotificationHandler_Factory implements Factory<FCMNotificationHandler> {
  private final Provider<MessageRenderer> rendererProvider;

  private final Provider<SendFCMToken> tokenProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public FCMNotificationHandler_Factory(Provider<MessageRenderer> rendererProvider,
      Provider<SendFCMToken> tokenProvider, Provider<ActivityNavigator> navigatorProvider) {
    this.rendererProvider = rendererProvider;
    this.tokenProvider = tokenProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FCMNotificationHandler get() {
    // Arguments follow the handler constructor's order: renderer, token use case, navigator. Every
    // call returns a new handler, even if the providers hand back shared dependencies.
    return newInstance(rendererProvider.get(), tokenProvider.get(), navigatorProvider.get());
  }

  public static FCMNotificationHandler_Factory create(Provider<MessageRenderer> rendererProvider,
      Provider<SendFCMToken> tokenProvider, Provider<ActivityNavigator> navigatorProvider) {
    return new FCMNotificationHandler_Factory(rendererProvider, tokenProvider, navigatorProvider);
  }

  public static FCMNotificationHandler newInstance(MessageRenderer renderer, SendFCMToken token,
      ActivityNavigator navigator) {
    return new FCMNotificationHandler(renderer, token, navigator);
  }
}
