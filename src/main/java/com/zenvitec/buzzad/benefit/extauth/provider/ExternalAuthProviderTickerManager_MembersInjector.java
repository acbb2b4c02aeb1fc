/*
 * Fills three use-case fields of an existing ExternalAuthProviderTickerManager: one loads the
 * current provider, one increments the ad click count and one loads that count. The constructor or
 * create stores the three providers, and none is called until injectMembers runs. injectMembers
 * takes one value from each provider and hands it to the matching static inject method, which
 * assigns the field directly.
 */
package com.zenvitec.buzzad.benefit.extauth.provider;

import javax.inject.Provider;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;

import dagger.MembersInjector;

public final class ExternalAuthProviderTickerManager_MembersInjector implements MembersInjector<ExternalAuthProviderTickerManager> {
  private final Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider;

  private final Provider<IncrementExternalAuthAdClickCountUseCase> incrementAdClickCountUseCaseProvider;

  private final Provider<LoadExternalAuthAdClickCountUseCase> loadAdClickCountUseCaseProvider;

  /**
   * Keeps the providers and nothing more. The argument order is current provider, then increment,
   * then load count, matching the fields above.
   */
  public ExternalAuthProviderTickerManager_MembersInjector(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<IncrementExternalAuthAdClickCountUseCase> incrementAdClickCountUseCaseProvider,
      Provider<LoadExternalAuthAdClickCountUseCase> loadAdClickCountUseCaseProvider) {
    this.loadCurrentProviderUseCaseProvider = loadCurrentProviderUseCaseProvider;
    this.incrementAdClickCountUseCaseProvider = incrementAdClickCountUseCaseProvider;
    this.loadAdClickCountUseCaseProvider = loadAdClickCountUseCaseProvider;
  }

  public static MembersInjector<ExternalAuthProviderTickerManager> create(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<IncrementExternalAuthAdClickCountUseCase> incrementAdClickCountUseCaseProvider,
      Provider<LoadExternalAuthAdClickCountUseCase> loadAdClickCountUseCaseProvider) {
    return new ExternalAuthProviderTickerManager_MembersInjector(loadCurrentProviderUseCaseProvider, incrementAdClickCountUseCaseProvider, loadAdClickCountUseCaseProvider);
  }

  /**
   * Injects in the order current provider, increment, load count. This differs from the order of
   * the static inject methods below, so that listing does not show the assignment order. A
   * provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(ExternalAuthProviderTickerManager instance) {
    injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCaseProvider.get());
    injectIncrementExternalAuthAdClickCountUseCase(instance, incrementAdClickCountUseCaseProvider.get());
    injectLoadExternalAuthAdClickCountUseCase(instance, loadAdClickCountUseCaseProvider.get());
  }

  /**
   * Each static method from here on assigns one field of the manager and nothing else, so a single
   * dependency can be set without any provider.
   */
  public static void injectIncrementExternalAuthAdClickCountUseCase(
      ExternalAuthProviderTickerManager instance,
      IncrementExternalAuthAdClickCountUseCase incrementExternalAuthAdClickCountUseCase) {
    instance.incrementExternalAuthAdClickCountUseCase = incrementExternalAuthAdClickCountUseCase;
  }

  public static void injectLoadExternalAuthAdClickCountUseCase(
      ExternalAuthProviderTickerManager instance,
      LoadExternalAuthAdClickCountUseCase loadExternalAuthAdClickCountUseCase) {
    instance.loadExternalAuthAdClickCountUseCase = loadExternalAuthAdClickCountUseCase;
  }

  public static void injectLoadExternalAuthCurrentProviderUseCase(
      ExternalAuthProviderTickerManager instance,
      LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase) {
    instance.loadExternalAuthCurrentProviderUseCase = loadExternalAuthCurrentProviderUseCase;
  }
}
