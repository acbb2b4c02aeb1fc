/*
 * Lets Dagger build the event URL source from the campaign event API, taking the API from its
 * provider each time get runs.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a data source over the campaign event API.
 */
public final class EventUrlDataSourceRetrofit_Factory implements Factory<EventUrlDataSourceRetrofit> {
  private final Provider<CampaignEventServiceApi> apiProvider;

  public EventUrlDataSourceRetrofit_Factory(Provider<CampaignEventServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventUrlDataSourceRetrofit get() {
    // Each call constructs a new source, and the provider decides whether the API instance is
    // shared.
    return newInstance(apiProvider.get());
  }

  public static EventUrlDataSourceRetrofit_Factory create(Provider<CampaignEventServiceApi> apiProvider) {
    return new EventUrlDataSourceRetrofit_Factory(apiProvider);
  }

  /**
   * Lets generated code build the source from an API it already holds.
   */
  public static EventUrlDataSourceRetrofit newInstance(CampaignEventServiceApi api) {
    return new EventUrlDataSourceRetrofit(api);
  }
}
