package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository;

import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource;

import ee.a_2;

import xc.b_2;

/**
 * Each get builds a new repository over remote and local sources. Whether sources are shared
 * depends on their providers.
 */
public final class CampaignRepositoryImpl_Factory implements b_2<CampaignRepositoryImpl> {
  private final a_2<RemoteCampaignDataSource> remoteSourceProvider;

  private final a_2<LocalCampaignDataSource> localSourceProvider;

  public CampaignRepositoryImpl_Factory(a_2<RemoteCampaignDataSource> remoteSourceProvider,
      a_2<LocalCampaignDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public CampaignRepositoryImpl get() {
    // The remote source comes first and the local second, matching the constructor. Swapping the
    // providers in create would silently mix up the sources only if the types matched, and here
    // they cannot.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static CampaignRepositoryImpl_Factory create(
      a_2<RemoteCampaignDataSource> remoteSourceProvider,
      a_2<LocalCampaignDataSource> localSourceProvider) {
    return new CampaignRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider);
  }

  public static CampaignRepositoryImpl newInstance(RemoteCampaignDataSource remoteSource,
      LocalCampaignDataSource localSource) {
    return new CampaignRepositoryImpl(remoteSource, localSource);
  }
}
