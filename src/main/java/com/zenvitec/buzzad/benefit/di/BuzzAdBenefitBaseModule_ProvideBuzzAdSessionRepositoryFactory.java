/*
 * Dagger factory that gets a BuzzAdSessionRepository from a BuzzAdBenefitCore. Each get() first
 * fetches the core from its provider, then lets BuzzAdBenefitBaseModule.INSTANCE derive the
 * repository. This class holds no repository of its own.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory
    implements Factory<BuzzAdSessionRepository> {
  private final Provider<BuzzAdBenefitCore> coreProvider;

  public BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory(
      Provider<BuzzAdBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public BuzzAdSessionRepository get() {
    return provideBuzzAdSessionRepository(coreProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory create(
      Provider<BuzzAdBenefitCore> coreProvider) {
    return new BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory(coreProvider);
  }

  public static BuzzAdSessionRepository provideBuzzAdSessionRepository(
      BuzzAdBenefitCore core) {
    // A null result from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideBuzzAdSessionRepository(core));
  }
}
