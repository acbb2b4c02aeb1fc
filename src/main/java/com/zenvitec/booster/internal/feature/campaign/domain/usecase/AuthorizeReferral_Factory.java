/*
 * Dagger factory that builds AuthorizeReferral use cases from a provider of ReferralService.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthorizeReferral_Factory implements Factory<AuthorizeReferral> {
  private final Provider<ReferralService> serviceProvider;

  public AuthorizeReferral_Factory(Provider<ReferralService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthorizeReferral get() {
    // The provider is queried on every call, so each get builds a new use case; whether the
    // service inside is shared depends on how that provider is bound.
    return newInstance(serviceProvider.get());
  }

  public static AuthorizeReferral_Factory create(Provider<ReferralService> serviceProvider) {
    return new AuthorizeReferral_Factory(serviceProvider);
  }

  /**
   * Static construction path that takes a ready service and needs no provider.
   */
  public static AuthorizeReferral newInstance(ReferralService service) {
    return new AuthorizeReferral(service);
  }
}
