/*
 * Supplies the BuzzBoosterApi by passing the Retrofit instance from its provider to
 * NetworkModule.Companion. The API therefore uses whatever base URL, client and Gson that Retrofit
 * was built with.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory implements Factory<BuzzBoosterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuzzBoosterApi get() {
    // The Retrofit provider is read on every get(), and a null result from the module throws
    // instead of entering the graph.
    return providesBuzzBoosterApi(retrofitProvider.get());
  }

  public static NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static BuzzBoosterApi providesBuzzBoosterApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesBuzzBoosterApi$ezmobile(retrofit));
  }
}
