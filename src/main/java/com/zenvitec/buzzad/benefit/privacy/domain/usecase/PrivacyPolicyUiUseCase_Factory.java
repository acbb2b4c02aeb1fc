/*
 * Dagger factory for PrivacyPolicyUiUseCase that builds a use case from the repository provider on
 * each get.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.usecase;

import com.zenvitec.buzzad.benefit.privacy.data.repository.PrivacyPolicyRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a use case over the privacy repository.
 */
public final class PrivacyPolicyUiUseCase_Factory implements Factory<PrivacyPolicyUiUseCase> {
  /**
   * Typed to the implementation class, not the repository interface.
   */
  private final Provider<PrivacyPolicyRepositoryImpl> privacyPolicyRepositoryProvider;

  public PrivacyPolicyUiUseCase_Factory(Provider<PrivacyPolicyRepositoryImpl> privacyPolicyRepositoryProvider) {
    this.privacyPolicyRepositoryProvider = privacyPolicyRepositoryProvider;
  }

  @Override
  public PrivacyPolicyUiUseCase get() {
    // Draws the repository again each time, so sharing depends on the provider's scoping.
    return newInstance(privacyPolicyRepositoryProvider.get());
  }

  public static PrivacyPolicyUiUseCase_Factory create(Provider<PrivacyPolicyRepositoryImpl> privacyPolicyRepositoryProvider) {
    // create only wraps the provider.
    return new PrivacyPolicyUiUseCase_Factory(privacyPolicyRepositoryProvider);
  }

  /**
   * Builds directly, without the provider.
   */
  public static PrivacyPolicyUiUseCase newInstance(PrivacyPolicyRepositoryImpl privacyPolicyRepository) {
    return new PrivacyPolicyUiUseCase(privacyPolicyRepository);
  }
}
