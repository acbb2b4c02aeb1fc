/*
 * Dagger factory for the remote campaign data source, which needs the network API and a String
 * that the constructor takes as its base URL.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteCampaignDataSource_Factory implements Factory<RemoteCampaignDataSource> {
  private final Provider<BuzzBoosterApi> apiProvider;

  /**
   * Supplies the String passed as the baseUrl argument of the data source.
   */
  private final Provider<String> stringProvider;

  public RemoteCampaignDataSource_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RemoteCampaignDataSource get() {
    // Each call pulls both values again and builds a new data source; the API comes first and the
    // URL second, as the constructor expects.
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static RemoteCampaignDataSource_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
    return new RemoteCampaignDataSource_Factory(apiProvider, stringProvider);
  }

  /**
   * Constructs the data source directly from an API instance and a base URL string.
   */
  public static RemoteCampaignDataSource newInstance(BuzzBoosterApi api, String baseUrl) {
    return new RemoteCampaignDataSource(api, baseUrl);
  }
}
