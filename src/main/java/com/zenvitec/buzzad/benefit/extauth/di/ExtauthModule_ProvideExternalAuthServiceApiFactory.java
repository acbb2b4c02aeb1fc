/*
 * Supplies ExternalAuthServiceApi from ExtauthModule, which needs the reset, cache and load
 * session use cases. get() pulls one value from each of the three Providers in that order and
 * forwards them to the static method. The component also calls that static method directly, with
 * use cases it built by hand. A null module result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtauthModule_ProvideExternalAuthServiceApiFactory
    implements Factory<ExternalAuthServiceApi> {
  /**
   * The three Providers are only stored here; none is resolved until get() is called.
   */
  private final Provider<ResetExternalAuthSessionUseCase> resetUseCaseProvider;

  private final Provider<CacheExternalAuthSessionUseCase> cacheUseCaseProvider;

  private final Provider<LoadExternalAuthSessionUseCase> loadUseCaseProvider;

  public ExtauthModule_ProvideExternalAuthServiceApiFactory(
      Provider<ResetExternalAuthSessionUseCase> resetUseCaseProvider,
      Provider<CacheExternalAuthSessionUseCase> cacheUseCaseProvider,
      Provider<LoadExternalAuthSessionUseCase> loadUseCaseProvider) {
    this.resetUseCaseProvider = resetUseCaseProvider;
    this.cacheUseCaseProvider = cacheUseCaseProvider;
    this.loadUseCaseProvider = loadUseCaseProvider;
  }

  @Override
  public ExternalAuthServiceApi get() {
    // Each get() resolves all three Providers again, so successive calls receive whatever new use
    // cases those Providers produce.
    return provideExternalAuthServiceApi(
        resetUseCaseProvider.get(),
        cacheUseCaseProvider.get(),
        loadUseCaseProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthServiceApiFactory create(
      Provider<ResetExternalAuthSessionUseCase> resetUseCaseProvider,
      Provider<CacheExternalAuthSessionUseCase> cacheUseCaseProvider,
      Provider<LoadExternalAuthSessionUseCase> loadUseCaseProvider) {
    return new ExtauthModule_ProvideExternalAuthServiceApiFactory(
        resetUseCaseProvider, cacheUseCaseProvider, loadUseCaseProvider);
  }

  public static ExternalAuthServiceApi provideExternalAuthServiceApi(
      ResetExternalAuthSessionUseCase reasuc, CacheExternalAuthSessionUseCase ceasuc,
      LoadExternalAuthSessionUseCase leasuc) {
    // Arguments keep the module's reset, cache, load order; each parameter has a distinct type, so
    // a swap would not compile.
    return Preconditions.checkNotNullFromProvides(ExtauthModule.INSTANCE.provideExternalAuthServiceApi(reasuc, ceasuc, leasuc));
  }
}
