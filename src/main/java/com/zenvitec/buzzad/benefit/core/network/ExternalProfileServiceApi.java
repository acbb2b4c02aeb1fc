/*
 * Retrofit GET that fetches the ExternalProfile for one unit, sending the unit id as the unit_id
 * query parameter.
 */
package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExternalProfileServiceApi {
    @GET("externals/zenrovel/external_profile")
    Single<ExternalProfile> getExternalProfile(@Query("unit_id") String unitId);
}
