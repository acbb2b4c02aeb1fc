/*
 * Supplies a BuzzAdNavigator that BuzzAdBenefitModule chooses from the current
 * BuzzAdBenefitConfig.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BuzzAdBenefitModule_ProvideFeedNavigatorFactory implements Factory<BuzzAdNavigator> {
  private final Provider<BuzzAdBenefitConfig> configProvider;

  public BuzzAdBenefitModule_ProvideFeedNavigatorFactory(Provider<BuzzAdBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public BuzzAdNavigator get() {
    return provideFeedNavigator(configProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideFeedNavigatorFactory create(
      Provider<BuzzAdBenefitConfig> configProvider) {
    return new BuzzAdBenefitModule_ProvideFeedNavigatorFactory(configProvider);
  }

  public static BuzzAdNavigator provideFeedNavigator(BuzzAdBenefitConfig config) {
    // Unlike the null-checked providers, this passes the module's result through unchanged, so
    // get() returns null whenever the module does and injection sites must allow for that.
    return BuzzAdBenefitModule.INSTANCE.provideFeedNavigator(config);
  }
}
