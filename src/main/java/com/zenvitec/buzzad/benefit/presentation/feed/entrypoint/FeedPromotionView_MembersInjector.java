/*
 * Fills FeedPromotionView's viewModel field. injectMembers takes a view model from the provider
 * and passes it to injectViewModel, which assigns the field. The field stays unset until
 * injectMembers runs.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FeedPromotionView_MembersInjector implements MembersInjector<FeedPromotionView> {
  private final Provider<FeedPromotionViewModel> viewModelProvider;

  public FeedPromotionView_MembersInjector(Provider<FeedPromotionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FeedPromotionView> create(
      Provider<FeedPromotionViewModel> viewModelProvider) {
    return new FeedPromotionView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FeedPromotionView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FeedPromotionView instance,
      FeedPromotionViewModel viewModel) {
    // The field is written directly, so it must stay accessible from this package.
    instance.viewModel = viewModel;
  }
}
