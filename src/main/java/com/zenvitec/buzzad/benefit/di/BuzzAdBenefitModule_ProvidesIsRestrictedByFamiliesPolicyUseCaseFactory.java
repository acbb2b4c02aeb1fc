/*
 * Supplies IsRestrictedByFamiliesPolicyUseCase from a BuzzAdBenefitCore obtained through a
 * Provider. get() pulls the core and hands it to the static path, which delegates to the module
 * singleton.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory implements Factory<IsRestrictedByFamiliesPolicyUseCase> {
  private final Provider<BuzzAdBenefitCore> coreProvider;

  public BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(
      Provider<BuzzAdBenefitCore> coreProvider) {
    // Only the Provider is stored, so the core is not resolved until get() runs.
    this.coreProvider = coreProvider;
  }

  @Override
  public IsRestrictedByFamiliesPolicyUseCase get() {
    // Each call resolves the core again and calls the module again, because this factory keeps no
    // result.
    return providesIsRestrictedByFamiliesPolicyUseCase(coreProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory create(
      Provider<BuzzAdBenefitCore> coreProvider) {
    // A new factory is returned on every call, since each one carries its own core Provider.
    return new BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(coreProvider);
  }

  /**
   * Static path used when the core is already in hand; the module result goes through Preconditions.checkNotNullFromProvides.
   */
  public static IsRestrictedByFamiliesPolicyUseCase providesIsRestrictedByFamiliesPolicyUseCase(
      BuzzAdBenefitCore core) {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.providesIsRestrictedByFamiliesPolicyUseCase(core));
  }
}
