package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import ee.a_2;

import xc.b_2;

/**
 * Builds a new VerifyReferral on every get, resolving the referral service from the provider at
 * that moment.
 */
public final class VerifyReferral_Factory implements b_2<VerifyReferral> {
  private final a_2<ReferralService> serviceProvider;

  public VerifyReferral_Factory(a_2<ReferralService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VerifyReferral get() {
    return newInstance(serviceProvider.get());
  }

  public static VerifyReferral_Factory create(a_2<ReferralService> serviceProvider) {
    return new VerifyReferral_Factory(serviceProvider);
  }

  public static VerifyReferral newInstance(ReferralService service) {
    return new VerifyReferral(service);
  }
}
