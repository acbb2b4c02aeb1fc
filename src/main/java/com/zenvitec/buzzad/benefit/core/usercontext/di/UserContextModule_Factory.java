/*
 * Dagger factory: create wraps a context Provider, get reads a context from it on every call and
 * hands it to newInstance, and newInstance only calls the constructor.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a module over the context; the component scopes it.
 */
public final class UserContextModule_Factory implements Factory<UserContextModule> {
  private final Provider<Context> contextProvider;

  public UserContextModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserContextModule get() {
    // Each module built here makes its own store object, so use cases taken from two different
    // modules share no store.
    return newInstance(contextProvider.get());
  }

  public static UserContextModule_Factory create(Provider<Context> contextProvider) {
    return new UserContextModule_Factory(contextProvider);
  }

  public static UserContextModule newInstance(Context context) {
    return new UserContextModule(context);
  }
}
