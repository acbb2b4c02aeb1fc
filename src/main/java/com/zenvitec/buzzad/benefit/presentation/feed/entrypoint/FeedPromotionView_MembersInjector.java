package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint;

import wc.a_2;

/**
 * Sets the viewModel field on a FeedPromotionView after it has been constructed.
 */
public final class FeedPromotionView_MembersInjector implements a_2<FeedPromotionView> {
  private final ee.a_2<FeedPromotionViewModel> viewModelProvider;

  public FeedPromotionView_MembersInjector(ee.a_2<FeedPromotionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<FeedPromotionView> create(
      ee.a_2<FeedPromotionViewModel> viewModelProvider) {
    return new FeedPromotionView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FeedPromotionView instance) {
    // Each injection pulls a view model from the provider, so whether views share one depends on
    // that provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FeedPromotionView instance,
      FeedPromotionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
