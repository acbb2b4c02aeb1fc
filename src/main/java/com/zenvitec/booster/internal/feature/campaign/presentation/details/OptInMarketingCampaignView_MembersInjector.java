/*
 * Injects an ImageLoader into OptInMarketingCampaignView. The provider given at construction is
 * consulted on each injectMembers call, and its result is stored in the view's imageLoader field
 * by the static setter.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OptInMarketingCampaignView_MembersInjector implements MembersInjector<OptInMarketingCampaignView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public OptInMarketingCampaignView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<OptInMarketingCampaignView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new OptInMarketingCampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(OptInMarketingCampaignView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Sets the field with no checks; calling it again replaces any loader already present.
   */
  public static void injectImageLoader(OptInMarketingCampaignView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
