/*
 * Retrofit call that fetches one unit's feed configuration as a FeedRemoteConfigResponse through a
 * Single.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.network;

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfigResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface FeedRemoteConfigApi {

    /**
     * unitId fills the path segment and each map entry becomes a query parameter.
     */
    @GET("feed/configs/{unitId}")
    Single<FeedRemoteConfigResponse> requestConfig(@Path("unitId") String unitId,
            @QueryMap Map<String, String> query);
}
