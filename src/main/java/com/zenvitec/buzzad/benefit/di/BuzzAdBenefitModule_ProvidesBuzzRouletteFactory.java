/*
 * Supplies an SdkFeedGame by delegating each get() to BuzzAdBenefitModule.INSTANCE. The factory
 * holds no state, so one shared instance serves every caller.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvidesBuzzRouletteFactory implements Factory<SdkFeedGame> {
  @Override
  public SdkFeedGame get() {
    return providesBuzzRoulette();
  }

  public static BuzzAdBenefitModule_ProvidesBuzzRouletteFactory create() {
    // The holder class loads only on the first create() call, so JVM class initialization builds
    // the single factory lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SdkFeedGame providesBuzzRoulette() {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.providesBuzzRoulette());
  }

  private static final class InstanceHolder {
    private static final BuzzAdBenefitModule_ProvidesBuzzRouletteFactory INSTANCE = new BuzzAdBenefitModule_ProvidesBuzzRouletteFactory();
  }
}
