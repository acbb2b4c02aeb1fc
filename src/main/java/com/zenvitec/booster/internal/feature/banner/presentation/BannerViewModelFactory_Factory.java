package com.zenvitec.booster.internal.feature.banner.presentation;

import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import ee.a_2;

import xc.b_2;

/**
 * Builds BannerViewModelFactory from three dependencies. Each get() call pulls all three afresh
 * and returns a new instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerViewModelFactory_Factory implements b_2<BannerViewModelFactory> {
  private final a_2<FetchBanners> bannersProvider;

  // The injected String lands in the "user" parameter of newInstance.
  private final a_2<String> stringProvider;

  private final a_2<FetchBuzzBoosterConfig> configProvider;

  public BannerViewModelFactory_Factory(a_2<FetchBanners> bannersProvider,
      a_2<String> stringProvider, a_2<FetchBuzzBoosterConfig> configProvider) {
    this.bannersProvider = bannersProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BannerViewModelFactory get() {
    // The order is banners, then string, then config. Swapping the two use-case providers would
    // fail to compile, but the String position is the one to keep aligned with "user".
    return newInstance(bannersProvider.get(), stringProvider.get(), configProvider.get());
  }

  public static BannerViewModelFactory_Factory create(a_2<FetchBanners> bannersProvider,
      a_2<String> stringProvider, a_2<FetchBuzzBoosterConfig> configProvider) {
    return new BannerViewModelFactory_Factory(bannersProvider, stringProvider, configProvider);
  }

  // Static constructor used by get(). It passes the arguments through unchanged.
  public static BannerViewModelFactory newInstance(FetchBanners banners, String user,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    return new BannerViewModelFactory(banners, user, fetchBuzzBoosterConfig);
  }
}
