/*
 * Fills seven use-case fields of an ExternalAuthViewManager that already exists, rather than
 * building the manager. The constructor or create keeps one provider per field. injectMembers then
 * takes one value from each provider and passes it to the matching static inject method, which
 * writes it straight into the target's field. The static inject methods can also be called on
 * their own, with a plain value and no provider, to set a single field. Every field written here
 * must be visible within this package, because it is assigned directly.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation;

import javax.inject.Provider;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

import dagger.MembersInjector;

/**
 * Implements Dagger's MembersInjector for ExternalAuthViewManager. The providers are only asked
 * for values when injectMembers runs, not when this object is built.
 */
public final class ExternalAuthViewManager_MembersInjector implements MembersInjector<ExternalAuthViewManager> {
  /**
   * There are seven provider fields, one per injected field. Being final, the set of sources is
   * fixed for the life of this injector.
   */
  private final Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider;

  private final Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider;

  private final Provider<GetExternalAuthAccountAuthorizationStateUseCase> authorizationStateUseCaseProvider;

  private final Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider;

  private final Provider<ResetExternalAuthAccountIdUseCase> resetAccountIdUseCaseProvider;

  private final Provider<ResetExternalAuthCurrentProviderUseCase> resetCurrentProviderUseCaseProvider;

  private final Provider<GetExternalAuthViewClosedObservableUseCase> viewClosedObservableUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no use
   * case.
   */
  public ExternalAuthViewManager_MembersInjector(
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider,
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthAccountAuthorizationStateUseCase> authorizationStateUseCaseProvider,
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<ResetExternalAuthAccountIdUseCase> resetAccountIdUseCaseProvider,
      Provider<ResetExternalAuthCurrentProviderUseCase> resetCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthViewClosedObservableUseCase> viewClosedObservableUseCaseProvider) {
    this.loadAccountIdUseCaseProvider = loadAccountIdUseCaseProvider;
    this.loadCurrentProviderUseCaseProvider = loadCurrentProviderUseCaseProvider;
    this.authorizationStateUseCaseProvider = authorizationStateUseCaseProvider;
    this.resetSessionUseCaseProvider = resetSessionUseCaseProvider;
    this.resetAccountIdUseCaseProvider = resetAccountIdUseCaseProvider;
    this.resetCurrentProviderUseCaseProvider = resetCurrentProviderUseCaseProvider;
    this.viewClosedObservableUseCaseProvider = viewClosedObservableUseCaseProvider;
  }

  /**
   * Gives the same result as the constructor with the same seven providers in the same order. It
   * returns the MembersInjector interface type rather than this class.
   */
  public static MembersInjector<ExternalAuthViewManager> create(
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider,
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthAccountAuthorizationStateUseCase> authorizationStateUseCaseProvider,
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<ResetExternalAuthAccountIdUseCase> resetAccountIdUseCaseProvider,
      Provider<ResetExternalAuthCurrentProviderUseCase> resetCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthViewClosedObservableUseCase> viewClosedObservableUseCaseProvider) {
    return new ExternalAuthViewManager_MembersInjector(loadAccountIdUseCaseProvider, loadCurrentProviderUseCaseProvider, authorizationStateUseCaseProvider, resetSessionUseCaseProvider, resetAccountIdUseCaseProvider, resetCurrentProviderUseCaseProvider, viewClosedObservableUseCaseProvider);
  }

  /**
   * Calls get once on each provider per call, in the order shown, and assigns each result to its
   * field. Calling it again on the same instance asks every provider again and overwrites the
   * fields with whatever they return. A provider that throws stops the method there, leaving the
   * fields further down this list as they were.
   */
  @Override
  public void injectMembers(ExternalAuthViewManager instance) {
    injectLoadExternalAuthAccountIdUseCase(instance, loadAccountIdUseCaseProvider.get());
    injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCaseProvider.get());
    injectGetExternalAuthAccountAuthorizationStateUseCase(instance, authorizationStateUseCaseProvider.get());
    // Takes its value from the reset-session provider. The field it fills is named
    // provideResetExternalAuthSessionUsecase.
    injectProvideResetExternalAuthSessionUsecase(instance, resetSessionUseCaseProvider.get());
    injectResetExternalAuthAccountIdUseCase(instance, resetAccountIdUseCaseProvider.get());
    injectResetExternalAuthCurrentProviderUseCase(instance, resetCurrentProviderUseCaseProvider.get());
    injectGetExternalAuthViewClosedObservableUseCase(instance, viewClosedObservableUseCaseProvider.get());
  }

  /**
   * Each static inject method from here on writes exactly one field and does nothing else. The
   * value is stored as given, so passing null leaves that field null.
   */
  public static void injectGetExternalAuthAccountAuthorizationStateUseCase(
      ExternalAuthViewManager instance,
      GetExternalAuthAccountAuthorizationStateUseCase getExternalAuthAccountAuthorizationStateUseCase) {
    instance.getExternalAuthAccountAuthorizationStateUseCase = getExternalAuthAccountAuthorizationStateUseCase;
  }

  public static void injectGetExternalAuthViewClosedObservableUseCase(
      ExternalAuthViewManager instance,
      GetExternalAuthViewClosedObservableUseCase getExternalAuthViewClosedObservableUseCase) {
    instance.getExternalAuthViewClosedObservableUseCase = getExternalAuthViewClosedObservableUseCase;
  }

  public static void injectLoadExternalAuthAccountIdUseCase(ExternalAuthViewManager instance,
      LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase) {
    instance.loadExternalAuthAccountIdUseCase = loadExternalAuthAccountIdUseCase;
  }

  public static void injectLoadExternalAuthCurrentProviderUseCase(ExternalAuthViewManager instance,
      LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase) {
    instance.loadExternalAuthCurrentProviderUseCase = loadExternalAuthCurrentProviderUseCase;
  }

  /**
   * Sets the field holding the reset-session use case. Its name,
   * provideResetExternalAuthSessionUsecase, follows a different pattern from the other six fields.
   */
  public static void injectProvideResetExternalAuthSessionUsecase(ExternalAuthViewManager instance,
      ResetExternalAuthSessionUseCase provideResetExternalAuthSessionUsecase) {
    instance.provideResetExternalAuthSessionUsecase = provideResetExternalAuthSessionUsecase;
  }

  public static void injectResetExternalAuthAccountIdUseCase(ExternalAuthViewManager instance,
      ResetExternalAuthAccountIdUseCase resetExternalAuthAccountIdUseCase) {
    instance.resetExternalAuthAccountIdUseCase = resetExternalAuthAccountIdUseCase;
  }

  public static void injectResetExternalAuthCurrentProviderUseCase(
      ExternalAuthViewManager instance,
      ResetExternalAuthCurrentProviderUseCase resetExternalAuthCurrentProviderUseCase) {
    instance.resetExternalAuthCurrentProviderUseCase = resetExternalAuthCurrentProviderUseCase;
  }
}
