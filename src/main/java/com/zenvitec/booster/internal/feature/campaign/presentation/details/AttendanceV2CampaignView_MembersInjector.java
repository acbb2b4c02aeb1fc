/*
 * Injects the ImageLoader into AttendanceV2CampaignView. The stored provider is read once per
 * injectMembers call, and the result goes through the static injectImageLoader helper into the
 * view's field.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AttendanceV2CampaignView_MembersInjector implements MembersInjector<AttendanceV2CampaignView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public AttendanceV2CampaignView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AttendanceV2CampaignView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new AttendanceV2CampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(AttendanceV2CampaignView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so imageLoader must stay non-private and visible in this package;
   * callers may also use this helper to set a loader by hand without any provider.
   */
  public static void injectImageLoader(AttendanceV2CampaignView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
