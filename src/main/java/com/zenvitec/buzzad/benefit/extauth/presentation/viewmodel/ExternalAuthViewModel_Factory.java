/*
 * Builds ExternalAuthViewModel instances from eight dependencies: seven use cases and an event
 * tracker. The constructor or create stores one provider per dependency. Each get call asks every
 * provider for a value and hands the eight values to newInstance, which calls the view-model
 * constructor. newInstance is static and takes plain values, so a view model can also be built
 * without any provider. Nothing is cached in this class.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel;

import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.extauth.bi.ExtauthEventTracker;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, so callers obtain a view model through get. The eight provider
 * fields below follow the order of the view-model constructor's parameters.
 */
public final class ExternalAuthViewModel_Factory implements Factory<ExternalAuthViewModel> {
  private final Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider;

  private final Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider;

  private final Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider;

  private final Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider;

  private final Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider;

  /**
   * This is the only dependency that is not a use case. It reaches the view model as its tracker
   * argument.
   */
  private final Provider<ExtauthEventTracker> eventTrackerProvider;

  private final Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   */
  public ExternalAuthViewModel_Factory(
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider,
      Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider,
      Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider,
      Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider,
      Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider,
      Provider<ExtauthEventTracker> eventTrackerProvider,
      Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider) {
    this.resetSessionUseCaseProvider = resetSessionUseCaseProvider;
    this.saveAccountIdUseCaseProvider = saveAccountIdUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getProvidersUseCaseProvider = getProvidersUseCaseProvider;
    this.saveCurrentProviderUseCaseProvider = saveCurrentProviderUseCaseProvider;
    this.setViewClosedUseCaseProvider = setViewClosedUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.setPointInfoUseCaseProvider = setPointInfoUseCaseProvider;
  }

  /**
   * Evaluates the eight provider calls left to right, in constructor-parameter order, and then
   * builds the view model. If any provider throws, no view model is made and the providers after
   * it are not asked. Two calls to get produce two separate view models, because newInstance
   * always uses new.
   */
  @Override
  public ExternalAuthViewModel get() {
    return newInstance(resetSessionUseCaseProvider.get(), saveAccountIdUseCaseProvider.get(), getAccountUseCaseProvider.get(), getProvidersUseCaseProvider.get(), saveCurrentProviderUseCaseProvider.get(), setViewClosedUseCaseProvider.get(), eventTrackerProvider.get(), setPointInfoUseCaseProvider.get());
  }

  /**
   * Gives the same result as the constructor, taking the same eight providers in the same order.
   */
  public static ExternalAuthViewModel_Factory create(
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider,
      Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider,
      Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider,
      Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider,
      Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider,
      Provider<ExtauthEventTracker> eventTrackerProvider,
      Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider) {
    return new ExternalAuthViewModel_Factory(resetSessionUseCaseProvider, saveAccountIdUseCaseProvider, getAccountUseCaseProvider, getProvidersUseCaseProvider, saveCurrentProviderUseCaseProvider, setViewClosedUseCaseProvider, eventTrackerProvider, setPointInfoUseCaseProvider);
  }

  /**
   * Passes its eight arguments straight through to the ExternalAuthViewModel constructor,
   * unchanged and in the same order, and returns the new view model.
   */
  public static ExternalAuthViewModel newInstance(
      ResetExternalAuthSessionUseCase resetExternalAuthSessionUseCase, SaveExternalAuthAccountIdUseCase saveExternalAuthAccountIdUseCase,
      GetExternalAuthAccountUseCase getExternalAuthAccountUseCase, GetExternalAuthProvidersUseCase getExternalAuthProvidersUseCase,
      SaveExternalAuthCurrentProviderUseCase saveExternalAuthCurrentProviderUseCase, SetExternalAuthViewClosedUsecase setExternalAuthViewClosedUsecase,
      ExtauthEventTracker tracker, SetPointInfoUsecase setPointInfoUsecase) {
    return new ExternalAuthViewModel(resetExternalAuthSessionUseCase, saveExternalAuthAccountIdUseCase, getExternalAuthAccountUseCase, getExternalAuthProvidersUseCase, saveExternalAuthCurrentProviderUseCase, setExternalAuthViewClosedUsecase, tracker, setPointInfoUsecase);
  }
}
