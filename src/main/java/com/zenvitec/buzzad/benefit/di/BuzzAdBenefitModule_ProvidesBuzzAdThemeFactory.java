/*
 * Supplies a BuzzAdTheme from BuzzAdBenefitModule's no-argument providesBuzzAdTheme, rejecting
 * null, through one lazily created, shared factory instance.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvidesBuzzAdThemeFactory implements Factory<BuzzAdTheme> {
  @Override
  public BuzzAdTheme get() {
    return providesBuzzAdTheme();
  }

  public static BuzzAdBenefitModule_ProvidesBuzzAdThemeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callers may use this static method directly; it calls the module each time, and nothing here
   * stores the theme.
   */
  public static BuzzAdTheme providesBuzzAdTheme() {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.providesBuzzAdTheme());
  }

  private static final class InstanceHolder {
    private static final BuzzAdBenefitModule_ProvidesBuzzAdThemeFactory INSTANCE = new BuzzAdBenefitModule_ProvidesBuzzAdThemeFactory();
  }
}
