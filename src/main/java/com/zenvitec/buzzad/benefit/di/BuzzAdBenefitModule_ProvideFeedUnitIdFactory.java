/*
 * Supplies a String unit id that BuzzAdBenefitModule reads from the BuzzAdBenefitConfig resolved
 * on each get().
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BuzzAdBenefitModule_ProvideFeedUnitIdFactory implements Factory<String> {
  private final Provider<BuzzAdBenefitConfig> configProvider;

  public BuzzAdBenefitModule_ProvideFeedUnitIdFactory(Provider<BuzzAdBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideFeedUnitId(configProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideFeedUnitIdFactory create(
      Provider<BuzzAdBenefitConfig> configProvider) {
    return new BuzzAdBenefitModule_ProvideFeedUnitIdFactory(configProvider);
  }

  public static String provideFeedUnitId(BuzzAdBenefitConfig config) {
    // No null check is applied, so a null id from the module reaches the injection site as null
    // rather than throwing.
    return BuzzAdBenefitModule.INSTANCE.provideFeedUnitId(config);
  }
}
