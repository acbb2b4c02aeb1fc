/*
 * Supplies SetPointInfoUsecase from ExtauthModule with no dependencies. Because the factory holds
 * no state, create() returns one instance kept in a lazily loaded holder class, and each get()
 * calls the module again, rejecting a null result through checkNotNullFromProvides.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtauthModule_ProvideSetPointInfoUseCaseFactory
    implements Factory<SetPointInfoUsecase> {
  @Override
  public SetPointInfoUsecase get() {
    return provideSetPointInfoUseCase();
  }

  public static ExtauthModule_ProvideSetPointInfoUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetPointInfoUsecase provideSetPointInfoUseCase() {
    return Preconditions.checkNotNullFromProvides(ExtauthModule.INSTANCE.provideSetPointInfoUseCase());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded on the first create() call, so this instance is made only once
     * that call happens.
     */
    private static final ExtauthModule_ProvideSetPointInfoUseCaseFactory INSTANCE = new ExtauthModule_ProvideSetPointInfoUseCaseFactory();
  }
}
