/*
 * Fetches an external profile for a unit id from the data source and converts the Gson data model
 * into the domain model. Errors and threading come through unchanged in the returned Single.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.repository

import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository
import io.reactivex.Single
import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile as DataExternalProfile

class ExternalProfileRepositoryImpl(
    private val source: ExternalProfileDataSource,
) : ExternalProfileRepository {
    /**
     * map converts the emitted value, and a source error passes downstream untouched.
     */
    private fun transformProfiles(data: Single<DataExternalProfile>): Single<ExternalProfile> {
        return data.map { it.toDomainProfile() }
    }

    override fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        return transformProfiles(source.getExternalProfile(unitId))
    }

    /**
     * The fields are copied one for one; the extra JsonObject is passed by reference, so the data
     * and domain objects share the same instance.
     */
    private fun DataExternalProfile.toDomainProfile(): ExternalProfile {
        return ExternalProfile(
            externalId = externalId,
            appKey = appKey,
            extra = extra,
        )
    }
}
