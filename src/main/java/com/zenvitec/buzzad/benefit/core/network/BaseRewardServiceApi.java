/*
 * Declares the two Retrofit calls on base_rewards: the GET carries its map as query parameters,
 * the POST carries it as form fields.
 */
package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.core.models.BaseReward;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The feed's base reward: how much there is to get, and asking for it.
 */
public interface BaseRewardServiceApi {
    @GET("base_rewards")
    Single<BaseReward> fetchBaseReward(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("base_rewards")
    Single<BaseReward> requestBaseReward(@FieldMap Map<String, String> params);
}
