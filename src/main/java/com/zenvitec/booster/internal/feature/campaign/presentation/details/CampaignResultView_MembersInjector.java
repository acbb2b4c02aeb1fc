/*
 * Supplies CampaignResultView with an ImageLoader. A single provider is stored, and each
 * injectMembers call takes one loader from it and assigns it to the view's imageLoader field
 * through the static helper.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CampaignResultView_MembersInjector implements MembersInjector<CampaignResultView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CampaignResultView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CampaignResultView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new CampaignResultView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CampaignResultView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Direct assignment requires imageLoader to remain accessible from this package.
   */
  public static void injectImageLoader(CampaignResultView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
