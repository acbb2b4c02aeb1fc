/*
 * Adapts the module's no-argument GetUserContextUsecase provider method to a Factory, using one
 * shared factory instance because it holds no state.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_Companion_ProvidesGetUserContextUsecaseFactory implements Factory<GetUserContextUsecase> {
  @Override
  public GetUserContextUsecase get() {
    return providesGetUserContextUsecase();
  }

  public static FeedModule_Companion_ProvidesGetUserContextUsecaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetUserContextUsecase providesGetUserContextUsecase() {
    return Preconditions.checkNotNullFromProvides(FeedModule.Companion.providesGetUserContextUsecase());
  }

  /**
   * The JVM initializes INSTANCE only when create() first touches this holder, and class
   * initialization ensures it is created once even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final FeedModule_Companion_ProvidesGetUserContextUsecaseFactory INSTANCE = new FeedModule_Companion_ProvidesGetUserContextUsecaseFactory();
  }
}
