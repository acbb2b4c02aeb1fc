/*
 * Sets up AttendanceCampaignView through Dagger field injection. The injector keeps an ImageLoader
 * provider. Each injectMembers call asks that provider for a loader and writes it into the view's
 * imageLoader field.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AttendanceCampaignView_MembersInjector implements MembersInjector<AttendanceCampaignView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public AttendanceCampaignView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AttendanceCampaignView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new AttendanceCampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(AttendanceCampaignView instance) {
    // The provider is read at injection time, not when the injector is built, so the view receives
    // whatever loader the binding yields at that moment.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(AttendanceCampaignView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
