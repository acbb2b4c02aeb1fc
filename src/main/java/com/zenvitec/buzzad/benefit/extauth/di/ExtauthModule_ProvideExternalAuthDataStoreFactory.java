/*
 * Supplies a DataStore from ExtauthModule by either of two routes. As a Provider, get() reads the
 * Context from its provider at call time. Through the static method, the component calls it
 * directly with its raw Context. Neither route stores the result, so each request goes back to the
 * module.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtauthModule_ProvideExternalAuthDataStoreFactory
    implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  public ExtauthModule_ProvideExternalAuthDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    // The Context is resolved on each get() rather than at construction, so a later get() sees
    // whatever the context provider returns then.
    return provideExternalAuthDataStore(contextProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new ExtauthModule_ProvideExternalAuthDataStoreFactory(contextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null return from the module, so callers never receive a null
   * DataStore.
   */
  public static DataStore provideExternalAuthDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(ExtauthModule.INSTANCE.provideExternalAuthDataStore(context));
  }
}
