/*
 * Retrofit calls to absolute URLs passed at call time through @Url, each sent with an
 * isAuthTokenRequired: false header. The two POSTs return only the HTTP Response with no body: one
 * sends the map as a JSON body, the other as form fields. The GET parses a VideoClickResponse.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import com.zenvitec.buzzad.benefit.core.video.data.dto.VideoClickResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * {@link VideoEventServiceApi} provides functions to call external urls without an auth token.
 */
public interface VideoEventServiceApi {
    @Headers({"isAuthTokenRequired: false", "Content-Type: application/json"})
    @POST
    Single<Response<Void>> postToUrlWithRequestBody(
        @Url String url,
        @Body Map<String, String> clickRequest
    );

    /**
     * Each map entry becomes one form-url-encoded field.
     */
    @FormUrlEncoded
    @Headers("isAuthTokenRequired: false")
    @POST
    Single<Response<Void>> postToUrlWithFields(
        @Url String url,
        @FieldMap Map<String, String> clickRequest
    );


    @GET
    @Headers({"isAuthTokenRequired: false"})
    Single<Response<VideoClickResponse>> requestClickOfVideoSdkCovi(
        @Url String url
    );
}
