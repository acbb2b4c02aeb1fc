/*
 * Adapts the module's FeedItemLoaderManager provider method to a Factory, reading the UnitManager
 * from a provider on each get().
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory implements Factory<FeedItemLoaderManager> {
  private final Provider<UnitManager> unitManagerProvider;

  public FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory(
      Provider<UnitManager> unitManagerProvider) {
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public FeedItemLoaderManager get() {
    // Not memoized: every get() calls the module again; DaggerFeedComponent wraps this factory in
    // DoubleCheck so one manager is shared per component.
    return providesFeedItemLoaderManager(unitManagerProvider.get());
  }

  public static FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory create(
      Provider<UnitManager> unitManagerProvider) {
    return new FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory(unitManagerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static FeedItemLoaderManager providesFeedItemLoaderManager(UnitManager unitManager) {
    return Preconditions.checkNotNullFromProvides(FeedModule.Companion.providesFeedItemLoaderManager(unitManager));
  }
}
