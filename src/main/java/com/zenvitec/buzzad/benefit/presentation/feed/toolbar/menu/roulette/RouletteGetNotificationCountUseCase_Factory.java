/*
 * Dagger factory building RouletteGetNotificationCountUseCase around an SdkFeedGame. Unlike the
 * dependency-free factories, create returns a new factory each time, because each one holds its
 * own game Provider.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette;

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RouletteGetNotificationCountUseCase_Factory implements Factory<RouletteGetNotificationCountUseCase> {
  private final Provider<SdkFeedGame> gameProvider;

  public RouletteGetNotificationCountUseCase_Factory(Provider<SdkFeedGame> gameProvider) {
    this.gameProvider = gameProvider;
  }

  @Override
  public RouletteGetNotificationCountUseCase get() {
    // The provider is queried on every get, so each use case receives whatever game the provider
    // yields at that moment.
    return newInstance(gameProvider.get());
  }

  public static RouletteGetNotificationCountUseCase_Factory create(
      Provider<SdkFeedGame> gameProvider) {
    return new RouletteGetNotificationCountUseCase_Factory(gameProvider);
  }

  public static RouletteGetNotificationCountUseCase newInstance(SdkFeedGame game) {
    return new RouletteGetNotificationCountUseCase(game);
  }
}
