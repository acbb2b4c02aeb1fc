/*
 * Declares Retrofit calls for campaign events. The calls typed Response<Void> emit non-2xx answers
 * as responses, not as errors, so callers must check the status themselves.
 */
package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.RewardStatusCheckResponse;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Campaign events: the tracking URLs an ad names (impressions, clicks), and rewards for acting
 * on an ad.
 */
public interface CampaignEventServiceApi {
    @GET
    Single<Response<Void>> requestUrl(@Url String url);

    @FormUrlEncoded
    @POST("rewards")
    Single<Response<Void>> postReward(@FieldMap Map<String, String> params);

    @GET("rewards/status")
    Single<RewardStatusCheckResponse> checkRewardStatus(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("conversions/check")
    Single<Response<Void>> checkConversion(@FieldMap Map<String, String> params);
}
