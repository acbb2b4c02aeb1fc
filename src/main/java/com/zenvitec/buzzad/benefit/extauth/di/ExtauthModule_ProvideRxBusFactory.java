/*
 * Supplies the RxBus from ExtauthModule. The factory holds no state, so create() hands out one
 * instance kept in a lazily loaded holder class, while each get() asks the module again and
 * rejects a null result.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.lib.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtauthModule_ProvideRxBusFactory
    implements Factory<RxBus> {
  @Override
  public RxBus get() {
    return provideRxBus();
  }

  public static ExtauthModule_ProvideRxBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxBus provideRxBus() {
    return Preconditions.checkNotNullFromProvides(ExtauthModule.INSTANCE.provideRxBus());
  }

  private static final class InstanceHolder {
    private static final ExtauthModule_ProvideRxBusFactory INSTANCE = new ExtauthModule_ProvideRxBusFactory();
  }
}
