/*
 * Dagger factory for PrivacyPolicyGrantUseCase that holds providers for the concrete repository
 * and the event manager and builds a use case from fresh draws on every get.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.usecase;

import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager;
import com.zenvitec.buzzad.benefit.privacy.data.repository.PrivacyPolicyRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a use case; the event manager passed in is the scoped one.
 */
public final class PrivacyPolicyGrantUseCase_Factory implements Factory<PrivacyPolicyGrantUseCase> {
  /**
   * Typed to the implementation class, not the PrivacyPolicyRepository interface.
   */
  private final Provider<PrivacyPolicyRepositoryImpl> privacyPolicyRepositoryProvider;

  /**
   * PrivacyPolicyEventManager_Factory gives a new manager on each call unless the component scopes
   * it.
   */
  private final Provider<PrivacyPolicyEventManager> privacyPolicyEventManagerProvider;

  public PrivacyPolicyGrantUseCase_Factory(Provider<PrivacyPolicyRepositoryImpl> privacyPolicyRepositoryProvider, Provider<PrivacyPolicyEventManager> privacyPolicyEventManagerProvider) {
    this.privacyPolicyRepositoryProvider = privacyPolicyRepositoryProvider;
    this.privacyPolicyEventManagerProvider = privacyPolicyEventManagerProvider;
  }

  @Override
  public PrivacyPolicyGrantUseCase get() {
    // The repository is drawn before the event manager, in constructor order.
    return newInstance(privacyPolicyRepositoryProvider.get(), privacyPolicyEventManagerProvider.get());
  }

  public static PrivacyPolicyGrantUseCase_Factory create(Provider<PrivacyPolicyRepositoryImpl> privacyPolicyRepositoryProvider, Provider<PrivacyPolicyEventManager> privacyPolicyEventManagerProvider) {
    // create only stores the providers; no use case exists until get.
    return new PrivacyPolicyGrantUseCase_Factory(privacyPolicyRepositoryProvider, privacyPolicyEventManagerProvider);
  }

  /**
   * Builds directly from values the caller already holds.
   */
  public static PrivacyPolicyGrantUseCase newInstance(PrivacyPolicyRepositoryImpl privacyPolicyRepository, PrivacyPolicyEventManager privacyPolicyEventManager) {
    return new PrivacyPolicyGrantUseCase(privacyPolicyRepository, privacyPolicyEventManager);
  }
}
