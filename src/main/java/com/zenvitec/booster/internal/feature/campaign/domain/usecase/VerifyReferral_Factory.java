/*
 * Dagger factory that builds VerifyReferral use cases from a provider of ReferralService.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyReferral_Factory implements Factory<VerifyReferral> {
  private final Provider<ReferralService> serviceProvider;

  public VerifyReferral_Factory(Provider<ReferralService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VerifyReferral get() {
    // Each call returns a new use case; whether the service is shared between calls depends on the
    // provider's binding.
    return newInstance(serviceProvider.get());
  }

  public static VerifyReferral_Factory create(Provider<ReferralService> serviceProvider) {
    return new VerifyReferral_Factory(serviceProvider);
  }

  /**
   * Static path that wraps an already available service.
   */
  public static VerifyReferral newInstance(ReferralService service) {
    return new VerifyReferral(service);
  }
}
