package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;

import xc.b_2;
import xc.d_2;

/**
 * Factory for the roulette game; it keeps no state, so a single shared instance serves every
 * caller.
 */
public final class BuzzAdBenefitModule_ProvidesBuzzRouletteFactory implements b_2<SdkFeedGame> {
  @Override
  public SdkFeedGame get() {
    return providesBuzzRoulette();
  }

  public static BuzzAdBenefitModule_ProvidesBuzzRouletteFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's result passes through d_2.e before it is returned.
   */
  public static SdkFeedGame providesBuzzRoulette() {
    return d_2.e(BuzzAdBenefitModule.INSTANCE.providesBuzzRoulette());
  }

  /**
   * The holder class defers building the instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final BuzzAdBenefitModule_ProvidesBuzzRouletteFactory INSTANCE = new BuzzAdBenefitModule_ProvidesBuzzRouletteFactory();
  }
}
