package com.zenvitec.buzzad.benefit.externalprofile.domain.usecase

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository
import io.reactivex.y_2

/**
 * Thin pass-through to the repository; callers receive whatever that stream emits or errors with.
 */
class GetExternalProfileUseCase(
    private val repository: ExternalProfileRepository,
) {
    fun execute(unitId: String): y_2<ExternalProfile> = repository.getExternalProfile(unitId)
}
