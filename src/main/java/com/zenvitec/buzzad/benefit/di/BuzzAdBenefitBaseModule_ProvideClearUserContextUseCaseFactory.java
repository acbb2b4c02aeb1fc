/*
 * Dagger factory that gets a ClearUserContextUsecase, with the UserContextModule itself arriving
 * through a provider as an ordinary dependency. get() fetches that module object and passes it to
 * BuzzAdBenefitBaseModule.INSTANCE, whose result is null-checked before it is returned. Nothing is
 * cached here.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory
    implements Factory<ClearUserContextUsecase> {
  private final Provider<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory(
      Provider<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public ClearUserContextUsecase get() {
    return provideClearUserContextUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory create(
      Provider<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory(userContextModuleProvider);
  }

  public static ClearUserContextUsecase provideClearUserContextUseCase(
      UserContextModule userContextModule) {
    // A null use case from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideClearUserContextUseCase(userContextModule));
  }
}
