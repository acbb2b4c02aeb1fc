/*
 * Fetches the external profile for a unit id by handing the request straight to the injected
 * service API, adding no caching, mapping or error handling of its own.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.source.remote

import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi
import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource
import io.reactivex.Single

class ExternalProfileDataSourceRetrofit(
    private val serviceApi: ExternalProfileServiceApi,
) : ExternalProfileDataSource {
    override fun getExternalProfile(unitId: String): Single<ExternalProfile> = serviceApi.getExternalProfile(unitId)
}
