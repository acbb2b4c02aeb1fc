/*
 * Builds SetExternalAuthViewClosedUsecase objects around an RxBus from the held provider, using
 * newInstance to call the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.lib.rxbus.RxBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetExternalAuthViewClosedUsecase_Factory implements Factory<SetExternalAuthViewClosedUsecase> {
  private final Provider<RxBus> busProvider;

  public SetExternalAuthViewClosedUsecase_Factory(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public SetExternalAuthViewClosedUsecase get() {
    // Builds a new use case per call, and it reaches the same bus as the view-closed observable
    // use case only if the RxBus binding yields one instance.
    return newInstance(busProvider.get());
  }

  public static SetExternalAuthViewClosedUsecase_Factory create(Provider<RxBus> busProvider) {
    return new SetExternalAuthViewClosedUsecase_Factory(busProvider);
  }

  public static SetExternalAuthViewClosedUsecase newInstance(RxBus bus) {
    return new SetExternalAuthViewClosedUsecase(bus);
  }
}
