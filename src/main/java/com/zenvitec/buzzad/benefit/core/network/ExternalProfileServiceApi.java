package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile;

import io.reactivex.y_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches the external profile for one unit. unitId is sent as the unit_id query parameter on a
 * path relative to the Retrofit base URL.
 */
public interface ExternalProfileServiceApi {
    @GET("externals/zenrovel/external_profile")
    y_2<ExternalProfile> getExternalProfile(@Query("unit_id") String unitId);
}
