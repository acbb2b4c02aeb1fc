package com.zenvitec.booster.internal.feature.banner.domain.usecase;

import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds FetchBanners from a repository. Every get() call builds a new FetchBanners, not a shared
 * one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchBanners_Factory implements Factory<FetchBanners> {
  private final Provider<BannerRepository> repositoryProvider;

  public FetchBanners_Factory(Provider<BannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBanners get() {
    // The repository is read from its Provider on each call, so any scoping is decided by whatever
    // supplied the Provider.
    return newInstance(repositoryProvider.get());
  }

  public static FetchBanners_Factory create(Provider<BannerRepository> repositoryProvider) {
    return new FetchBanners_Factory(repositoryProvider);
  }

  // Static entry point that lets callers build FetchBanners directly without going through the
  // factory.
  public static FetchBanners newInstance(BannerRepository repository) {
    return new FetchBanners(repository);
  }
}
