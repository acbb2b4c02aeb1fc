package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import ee.a_2;

import xc.b_2;
import xc.d_2;

/**
 * Factory for the families-policy use case; it depends only on the core instance supplied by the
 * provider.
 */
public final class BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory implements b_2<IsRestrictedByFamiliesPolicyUseCase> {
  private final a_2<BuzzAdBenefitCore> coreProvider;

  public BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(
      a_2<BuzzAdBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public IsRestrictedByFamiliesPolicyUseCase get() {
    // The core is fetched on every get(), so whether the instance is shared depends on the
    // provider.
    return providesIsRestrictedByFamiliesPolicyUseCase(coreProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory create(
      a_2<BuzzAdBenefitCore> coreProvider) {
    return new BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(coreProvider);
  }

  /**
   * Static path used when the core is already in hand; the module result goes through d_2.e.
   */
  public static IsRestrictedByFamiliesPolicyUseCase providesIsRestrictedByFamiliesPolicyUseCase(
      BuzzAdBenefitCore core) {
    return d_2.e(BuzzAdBenefitModule.INSTANCE.providesIsRestrictedByFamiliesPolicyUseCase(core));
  }
}
