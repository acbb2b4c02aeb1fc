/*
 * Supplies an IsRestrictedByFamiliesPolicyUseCase by resolving a BuzzAdBenefitCore from its
 * provider and handing it to the base module's provide method. get() and the static method share
 * one path: get() resolves the dependency, and the static method makes the module call and the
 * null check.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory implements Factory<IsRestrictedByFamiliesPolicyUseCase> {
  private final Provider<BuzzAdBenefitCore> buzzAdCoreProvider;

  public BuzzAdBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory(
      Provider<BuzzAdBenefitCore> buzzAdCoreProvider) {
    this.buzzAdCoreProvider = buzzAdCoreProvider;
  }

  @Override
  public IsRestrictedByFamiliesPolicyUseCase get() {
    return provideIsRestrictedByFamiliesPolicyUseCase(buzzAdCoreProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory create(
      Provider<BuzzAdBenefitCore> buzzAdCoreProvider) {
    return new BuzzAdBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory(buzzAdCoreProvider);
  }

  public static IsRestrictedByFamiliesPolicyUseCase provideIsRestrictedByFamiliesPolicyUseCase(
      BuzzAdBenefitCore buzzAdCore) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideIsRestrictedByFamiliesPolicyUseCase(buzzAdCore));
  }
}
