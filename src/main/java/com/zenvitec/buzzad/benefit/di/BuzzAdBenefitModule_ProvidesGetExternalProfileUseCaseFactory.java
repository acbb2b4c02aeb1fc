package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;

import ee.a_2;

import xc.b_2;
import xc.d_2;

/**
 * Factory for the external profile use case; each get() asks the provider for a fresh component.
 */
public final class BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory implements b_2<GetExternalProfileUseCase> {
  private final a_2<BuzzAdBenefitBaseComponent> componentProvider;

  public BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory(
      a_2<BuzzAdBenefitBaseComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public GetExternalProfileUseCase get() {
    // The component is fetched at call time, not when the factory is built, so later changes to
    // the provider are seen.
    return providesGetExternalProfileUseCase(componentProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory create(
      a_2<BuzzAdBenefitBaseComponent> componentProvider) {
    return new BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory(componentProvider);
  }

  /**
   * Static entry point that takes an already-resolved component and bypasses the provider.
   */
  public static GetExternalProfileUseCase providesGetExternalProfileUseCase(
      BuzzAdBenefitBaseComponent component) {
    return d_2.e(BuzzAdBenefitModule.INSTANCE.providesGetExternalProfileUseCase(component));
  }
}
