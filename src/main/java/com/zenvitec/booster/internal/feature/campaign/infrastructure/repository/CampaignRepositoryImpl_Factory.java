/*
 * Dagger factory that builds the campaign repository implementation from two sources, one remote
 * and one local, each obtained through its own provider.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository;

import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CampaignRepositoryImpl_Factory implements Factory<CampaignRepositoryImpl> {
  /**
   * Provider for the remote source, which the next layer builds from the API and the base URL.
   */
  private final Provider<RemoteCampaignDataSource> remoteSourceProvider;

  /**
   * Provider for the local source, which the next layer builds from Gson and SharedPreferences.
   */
  private final Provider<LocalCampaignDataSource> localSourceProvider;

  public CampaignRepositoryImpl_Factory(Provider<RemoteCampaignDataSource> remoteSourceProvider,
      Provider<LocalCampaignDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public CampaignRepositoryImpl get() {
    // Resolves the remote source before the local one and returns a new repository on each call;
    // whether either source object is reused depends on how its provider is bound.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static CampaignRepositoryImpl_Factory create(
      Provider<RemoteCampaignDataSource> remoteSourceProvider,
      Provider<LocalCampaignDataSource> localSourceProvider) {
    return new CampaignRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider);
  }

  /**
   * Passes the remote and local sources to the constructor in that order, so swapping the
   * arguments would not compile because their types differ.
   */
  public static CampaignRepositoryImpl newInstance(RemoteCampaignDataSource remoteSource,
      LocalCampaignDataSource localSource) {
    return new CampaignRepositoryImpl(remoteSource, localSource);
  }
}
