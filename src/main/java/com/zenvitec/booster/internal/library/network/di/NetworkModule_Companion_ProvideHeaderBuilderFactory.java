/*
 * Supplies a HeaderBuilder made by NetworkModule.Companion from a unit id string and an
 * AuthorizationTokenManager. Both are fetched from their providers on each get(), so every call
 * yields a new builder unless the binding is scoped where this factory is used. If the module
 * returns null, checkNotNullFromProvides throws NullPointerException.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_Companion_ProvideHeaderBuilderFactory implements Factory<HeaderBuilder> {
  // Any String binding fits this type; a qualifier on the module's parameter decides that it
  // receives the unit id.
  private final Provider<String> unitIdProvider;

  private final Provider<AuthorizationTokenManager> authorizationTokenManagerProvider;

  public NetworkModule_Companion_ProvideHeaderBuilderFactory(Provider<String> unitIdProvider, Provider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    this.unitIdProvider = unitIdProvider;
    this.authorizationTokenManagerProvider = authorizationTokenManagerProvider;
  }

  @Override
  public HeaderBuilder get() {
    return provideHeaderBuilder(unitIdProvider.get(), authorizationTokenManagerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHeaderBuilderFactory create(Provider<String> unitIdProvider, Provider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    return new NetworkModule_Companion_ProvideHeaderBuilderFactory(unitIdProvider, authorizationTokenManagerProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String unitId, AuthorizationTokenManager authorizationTokenManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideHeaderBuilder(unitId, authorizationTokenManager));
  }
}
