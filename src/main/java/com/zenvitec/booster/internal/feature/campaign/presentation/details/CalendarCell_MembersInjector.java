/*
 * Fills the imageLoader field of a CalendarCell. injectMembers pulls one ImageLoader from the
 * stored provider and hands it to the static setter, which assigns it straight to the field.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CalendarCell_MembersInjector implements MembersInjector<CalendarCell> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CalendarCell_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CalendarCell> create(Provider<ImageLoader> imageLoaderProvider) {
    return new CalendarCell_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CalendarCell instance) {
    // No null check happens here, so a provider returning null leaves the cell's imageLoader null.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(CalendarCell instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
