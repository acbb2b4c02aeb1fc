/*
 * Lets Dagger build the reward source from the campaign event API, a PostRewardParamBuilder and an
 * app id, taking all three from their providers when get runs.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import com.zenvitec.buzzad.benefit.core.ad.PostRewardParamBuilder;
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a data source over the campaign event API.
 */
public final class RewardDataSourceRetrofit_Factory implements Factory<RewardDataSourceRetrofit> {
  private final Provider<CampaignEventServiceApi> apiProvider;

  private final Provider<PostRewardParamBuilder> paramBuilderProvider;

  private final Provider<String> appIdProvider;

  public RewardDataSourceRetrofit_Factory(Provider<CampaignEventServiceApi> apiProvider, Provider<PostRewardParamBuilder> paramBuilderProvider, Provider<String> appIdProvider) {
    this.apiProvider = apiProvider;
    this.paramBuilderProvider = paramBuilderProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public RewardDataSourceRetrofit get() {
    // Each call constructs a new source, and the providers decide whether the API and the builder
    // are shared between sources.
    return newInstance(apiProvider.get(), paramBuilderProvider.get(), appIdProvider.get());
  }

  /**
   * create only stores the providers.
   */
  public static RewardDataSourceRetrofit_Factory create(Provider<CampaignEventServiceApi> apiProvider, Provider<PostRewardParamBuilder> paramBuilderProvider, Provider<String> appIdProvider) {
    return new RewardDataSourceRetrofit_Factory(apiProvider, paramBuilderProvider, appIdProvider);
  }

  /**
   * The parameter order, api then paramBuilder then appId, matches the Kotlin constructor.
   */
  public static RewardDataSourceRetrofit newInstance(CampaignEventServiceApi api, PostRewardParamBuilder paramBuilder, String appId) {
    return new RewardDataSourceRetrofit(api, paramBuilder, appId);
  }
}
