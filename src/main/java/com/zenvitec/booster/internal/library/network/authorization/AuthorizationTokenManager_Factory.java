/*
 * Builds an AuthorizationTokenManager from a context and the app key string. get() reads both
 * providers on each call and constructs a new manager, so this factory keeps no instance of its
 * own.
 */
package com.zenvitec.booster.internal.library.network.authorization;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthorizationTokenManager_Factory implements Factory<AuthorizationTokenManager> {
  private final Provider<Context> contextProvider;

  /**
   * Any String binding could match this type; the graph tells such bindings apart by qualifier
   * annotations.
   */
  private final Provider<String> appKeyProvider;

  public AuthorizationTokenManager_Factory(Provider<Context> contextProvider, Provider<String> appKeyProvider) {
    this.contextProvider = contextProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public AuthorizationTokenManager get() {
    return newInstance(contextProvider.get(), appKeyProvider.get());
  }

  public static AuthorizationTokenManager_Factory create(Provider<Context> contextProvider, Provider<String> appKeyProvider) {
    return new AuthorizationTokenManager_Factory(contextProvider, appKeyProvider);
  }

  public static AuthorizationTokenManager newInstance(Context context, String appKey) {
    return new AuthorizationTokenManager(context, appKey);
  }
}
