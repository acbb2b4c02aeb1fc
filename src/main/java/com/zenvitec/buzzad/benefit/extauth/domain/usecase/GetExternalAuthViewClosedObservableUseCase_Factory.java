/*
 * Builds GetExternalAuthViewClosedObservableUseCase objects around an RxBus taken from the held
 * provider, and newInstance is the only place the constructor is called.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.lib.rxbus.RxBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetExternalAuthViewClosedObservableUseCase_Factory implements Factory<GetExternalAuthViewClosedObservableUseCase> {
  private final Provider<RxBus> busProvider;

  public GetExternalAuthViewClosedObservableUseCase_Factory(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public GetExternalAuthViewClosedObservableUseCase get() {
    // The bus is fetched on each call, so every use case gets whatever instance the provider
    // binding yields.
    return newInstance(busProvider.get());
  }

  public static GetExternalAuthViewClosedObservableUseCase_Factory create(
      Provider<RxBus> busProvider) {
    return new GetExternalAuthViewClosedObservableUseCase_Factory(busProvider);
  }

  /**
   * Usable directly when an RxBus is already at hand.
   */
  public static GetExternalAuthViewClosedObservableUseCase newInstance(RxBus bus) {
    return new GetExternalAuthViewClosedObservableUseCase(bus);
  }
}
