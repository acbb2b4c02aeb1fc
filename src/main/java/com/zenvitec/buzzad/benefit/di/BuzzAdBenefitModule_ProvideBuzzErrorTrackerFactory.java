/*
 * Supplies a BuzzErrorTracker by resolving a Context and handing it to BuzzAdBenefitModule's
 * provideBuzzErrorTracker; a null result raises an exception instead of being injected.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.lib.errortracker.BuzzErrorTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvideBuzzErrorTrackerFactory implements Factory<BuzzErrorTracker> {
  private final Provider<Context> contextProvider;

  public BuzzAdBenefitModule_ProvideBuzzErrorTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuzzErrorTracker get() {
    // The Context is looked up on each call, and whether the tracker is shared depends on the
    // module method and any wrapping scope, not on this class.
    return provideBuzzErrorTracker(contextProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBuzzErrorTrackerFactory create(
      Provider<Context> contextProvider) {
    return new BuzzAdBenefitModule_ProvideBuzzErrorTrackerFactory(contextProvider);
  }

  public static BuzzErrorTracker provideBuzzErrorTracker(Context context) {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.provideBuzzErrorTracker(context));
  }
}
