package com.zenvitec.booster.internal.feature.banner.domain.usecase;

import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository;

import ee.a_2;

import xc.b_2;

/**
 * Builds FetchBanners from a repository. Every get() call builds a new FetchBanners, not a shared
 * one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchBanners_Factory implements b_2<FetchBanners> {
  private final a_2<BannerRepository> repositoryProvider;

  public FetchBanners_Factory(a_2<BannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBanners get() {
    // The repository is read from its a_2 on each call, so any scoping is decided by whatever
    // supplied the a_2.
    return newInstance(repositoryProvider.get());
  }

  public static FetchBanners_Factory create(a_2<BannerRepository> repositoryProvider) {
    return new FetchBanners_Factory(repositoryProvider);
  }

  // Static entry point that lets callers build FetchBanners directly without going through the
  // factory.
  public static FetchBanners newInstance(BannerRepository repository) {
    return new FetchBanners(repository);
  }
}
