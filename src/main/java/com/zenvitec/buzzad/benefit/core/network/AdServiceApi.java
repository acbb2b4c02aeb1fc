/*
 * Retrofit interface for ad requests; each call's query parameters come as a map.
 */
package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdsResponse;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdMetaResponse;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Ads of a unit; the path is the unit's request target (e.g. {@code v3/ads}).
 */
public interface AdServiceApi {
    /**
     * encoded = true keeps the slashes in the target, so "v3/ads" stays a path instead of becoming
     * "v3%2Fads".
     */
    @GET("{target}")
    Single<AdsResponse> fetchAds(@Path(value = "target", encoded = true) String target, @QueryMap Map<String, String> params);

    /** What the unit's ads for these parameters add up to: total reward, whether the ad id changed. */
    @GET("ads/meta")
    Single<AdMetaResponse> fetchAdMeta(@QueryMap Map<String, String> params);
}
