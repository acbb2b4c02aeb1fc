/*
 * Retrofit GET on priority_content whose query string comes from a map. encoded = true sends keys
 * and values without further URL encoding.
 */
package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PriorityContentApi {

    @GET("priority_content")
    Single<PriorityContentResponse> requestPriorityContent(@QueryMap(encoded = true) Map<String, Object> queries);

}
