/*
 * Fills the two use-case fields of an existing ExternalAuthProviderManager: one loads the current
 * provider and one loads the account id. The constructor or create stores two providers.
 * injectMembers asks each provider for a value once and passes it to the matching static inject
 * method, which assigns the target's field directly.
 */
package com.zenvitec.buzzad.benefit.extauth.provider;

import javax.inject.Provider;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;

import dagger.MembersInjector;

public final class ExternalAuthProviderManager_MembersInjector implements MembersInjector<ExternalAuthProviderManager> {
  private final Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider;

  private final Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider;

  public ExternalAuthProviderManager_MembersInjector(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider) {
    this.loadCurrentProviderUseCaseProvider = loadCurrentProviderUseCaseProvider;
    this.loadAccountIdUseCaseProvider = loadAccountIdUseCaseProvider;
  }

  public static MembersInjector<ExternalAuthProviderManager> create(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider) {
    return new ExternalAuthProviderManager_MembersInjector(loadCurrentProviderUseCaseProvider, loadAccountIdUseCaseProvider);
  }

  /**
   * Sets the current-provider field before the account-id field. Each call asks both providers
   * again and overwrites any earlier values.
   */
  @Override
  public void injectMembers(ExternalAuthProviderManager instance) {
    injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCaseProvider.get());
    injectLoadExternalAuthAccountIdUseCase(instance, loadAccountIdUseCaseProvider.get());
  }

  /**
   * Writes the field as given and does no other work. The target field must be visible in this
   * package, because it is assigned directly from here.
   */
  public static void injectLoadExternalAuthAccountIdUseCase(ExternalAuthProviderManager instance,
      LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase) {
    instance.loadExternalAuthAccountIdUseCase = loadExternalAuthAccountIdUseCase;
  }

  public static void injectLoadExternalAuthCurrentProviderUseCase(
      ExternalAuthProviderManager instance,
      LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase) {
    instance.loadExternalAuthCurrentProviderUseCase = loadExternalAuthCurrentProviderUseCase;
  }
}
