/*
 * Builds BannerViewModelFactory instances from three providers: the FetchBanners use case, a
 * String and the FetchBuzzBoosterConfig use case. Each get() pulls one value from every provider
 * and passes them to newInstance, which calls the constructor. The factory holds no instance of
 * its own, so each get() yields a new BannerViewModelFactory.
 */
package com.zenvitec.booster.internal.feature.banner.presentation;

import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerViewModelFactory_Factory implements Factory<BannerViewModelFactory> {
  private final Provider<FetchBanners> bannersProvider;

  private final Provider<String> stringProvider;

  private final Provider<FetchBuzzBoosterConfig> configProvider;

  public BannerViewModelFactory_Factory(Provider<FetchBanners> bannersProvider,
      Provider<String> stringProvider, Provider<FetchBuzzBoosterConfig> configProvider) {
    this.bannersProvider = bannersProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BannerViewModelFactory get() {
    // The provider values are read in constructor order: banners, then the String, then the config
    // use case.
    return newInstance(bannersProvider.get(), stringProvider.get(), configProvider.get());
  }

  public static BannerViewModelFactory_Factory create(Provider<FetchBanners> bannersProvider,
      Provider<String> stringProvider, Provider<FetchBuzzBoosterConfig> configProvider) {
    return new BannerViewModelFactory_Factory(bannersProvider, stringProvider, configProvider);
  }

  // The String taken from stringProvider arrives here as the user argument, between the two use
  // cases.
  public static BannerViewModelFactory newInstance(FetchBanners banners, String user,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    return new BannerViewModelFactory(banners, user, fetchBuzzBoosterConfig);
  }
}
