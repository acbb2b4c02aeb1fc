package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import ee.a_2;

import xc.b_2;

/**
 * The String provider supplies the value passed to the data source as its base URL. Any other
 * String binding would be injected in its place.
 */
public final class RemoteCampaignDataSource_Factory implements b_2<RemoteCampaignDataSource> {
  private final a_2<BuzzBoosterApi> apiProvider;

  private final a_2<String> stringProvider;

  public RemoteCampaignDataSource_Factory(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RemoteCampaignDataSource get() {
    // Order matches the constructor: the API first, then the base URL string.
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static RemoteCampaignDataSource_Factory create(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> stringProvider) {
    return new RemoteCampaignDataSource_Factory(apiProvider, stringProvider);
  }

  public static RemoteCampaignDataSource newInstance(BuzzBoosterApi api, String baseUrl) {
    return new RemoteCampaignDataSource(api, baseUrl);
  }
}
