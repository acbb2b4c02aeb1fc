/*
 * Assigns an ImageLoader to StampCampaignView. One provider is held; injectMembers takes a loader
 * from it and passes it to injectImageLoader, which writes the view's imageLoader field.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StampCampaignView_MembersInjector implements MembersInjector<StampCampaignView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public StampCampaignView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<StampCampaignView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new StampCampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(StampCampaignView instance) {
    // Injecting the same view twice reads the provider twice and overwrites the earlier loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(StampCampaignView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
