/*
 * Adapts the module's PrivacyPolicyManager provider method to a Factory. An instance holds
 * providers for the grant and UI use cases; get() reads both and passes them to the static method,
 * which forwards to FeedModule.Companion and turns a null result into a NullPointerException. No
 * result is cached here, so each get() or static call invokes the module method again.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_Companion_ProvidePrivacyPolicyManagerFactory implements Factory<PrivacyPolicyManager> {
  private final Provider<PrivacyPolicyGrantUseCase> privacyPolicyGrantUseCaseProvider;

  private final Provider<PrivacyPolicyUiUseCase> privacyPolicyUiUseCaseProvider;

  public FeedModule_Companion_ProvidePrivacyPolicyManagerFactory(
      Provider<PrivacyPolicyGrantUseCase> privacyPolicyGrantUseCaseProvider,
      Provider<PrivacyPolicyUiUseCase> privacyPolicyUiUseCaseProvider) {
    this.privacyPolicyGrantUseCaseProvider = privacyPolicyGrantUseCaseProvider;
    this.privacyPolicyUiUseCaseProvider = privacyPolicyUiUseCaseProvider;
  }

  @Override
  public PrivacyPolicyManager get() {
    // Both providers are read on every call, in the order of the module method's parameters.
    return providePrivacyPolicyManager(privacyPolicyGrantUseCaseProvider.get(), privacyPolicyUiUseCaseProvider.get());
  }

  public static FeedModule_Companion_ProvidePrivacyPolicyManagerFactory create(
      Provider<PrivacyPolicyGrantUseCase> privacyPolicyGrantUseCaseProvider,
      Provider<PrivacyPolicyUiUseCase> privacyPolicyUiUseCaseProvider) {
    return new FeedModule_Companion_ProvidePrivacyPolicyManagerFactory(privacyPolicyGrantUseCaseProvider, privacyPolicyUiUseCaseProvider);
  }

  /**
   * DaggerFeedComponent calls this static method directly, passing its stored use cases.
   */
  public static PrivacyPolicyManager providePrivacyPolicyManager(
      PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase,
      PrivacyPolicyUiUseCase privacyPolicyUiUseCase) {
    return Preconditions.checkNotNullFromProvides(FeedModule.Companion.providePrivacyPolicyManager(privacyPolicyGrantUseCase, privacyPolicyUiUseCase));
  }
}
