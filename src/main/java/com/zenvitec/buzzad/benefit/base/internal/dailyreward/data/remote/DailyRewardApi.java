/*
 * Retrofit interface for daily reward HTTP calls; both are GET requests that return a
 * DailyRewardResponseDto in an RxJava Single and send the authorization and unit id as headers.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface DailyRewardApi {
    @GET("sdk/{appKey}/promotions/pages?type=daily-reward")
    Single<DailyRewardResponseDto> fetchDailyReward(@Header("Authorization") String authorization
            , @Header("unitId") String unitId
            , @Header("buid") String buid
            , @Path("appKey") String appKey);

    /**
     * The path is marked encoded, so rewardPath is inserted as given without percent-encoding,
     * letting it carry slashes across several segments.
     */
    @GET("{rewardPath}")
    Single<DailyRewardResponseDto> requestRewardAttendance(@Header("Authorization") String authorization,  @Header("unitId") String unitId, @Path(value = "rewardPath", encoded = true) String rewardPath);
}
