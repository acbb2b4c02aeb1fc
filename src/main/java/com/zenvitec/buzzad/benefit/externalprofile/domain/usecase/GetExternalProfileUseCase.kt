/*
 * Turns an external profile lookup for a unit id into one call. It returns the repository's Single
 * unchanged, so errors and threading come from there.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.usecase

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository
import io.reactivex.Single

class GetExternalProfileUseCase(
    private val repository: ExternalProfileRepository,
) {
    fun execute(unitId: String): Single<ExternalProfile> = repository.getExternalProfile(unitId)
}
