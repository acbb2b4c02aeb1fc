/*
 * Supplies OptInPopUseCase instances for Dagger from a FeedConfig and an OptInAndShowCommand, each
 * held behind a Provider. The static create wraps the two providers in a factory whose get
 * resolves them on demand, while newInstance skips the providers and constructs the use case from
 * ready values.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.popmodal;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptInPopUseCase_Factory implements Factory<OptInPopUseCase> {
  private final Provider<FeedConfig> feedConfigProvider;

  private final Provider<OptInAndShowCommand> optInAndShowCommandProvider;

  public OptInPopUseCase_Factory(Provider<FeedConfig> feedConfigProvider,
      Provider<OptInAndShowCommand> optInAndShowCommandProvider) {
    this.feedConfigProvider = feedConfigProvider;
    this.optInAndShowCommandProvider = optInAndShowCommandProvider;
  }

  @Override
  public OptInPopUseCase get() {
    // Each call asks both providers again and builds a fresh use case, with FeedConfig resolved
    // first.
    return newInstance(feedConfigProvider.get(), optInAndShowCommandProvider.get());
  }

  public static OptInPopUseCase_Factory create(Provider<FeedConfig> feedConfigProvider,
      Provider<OptInAndShowCommand> optInAndShowCommandProvider) {
    return new OptInPopUseCase_Factory(feedConfigProvider, optInAndShowCommandProvider);
  }

  public static OptInPopUseCase newInstance(FeedConfig feedConfig,
      OptInAndShowCommand optInAndShowCommand) {
    return new OptInPopUseCase(feedConfig, optInAndShowCommand);
  }
}
