/*
 * Reports whether the families policy restricts a user, checking the birth year only when the
 * config enables the policy mode. When the mode is off, every user is reported unrestricted.
 */
package com.zenvitec.buzzad.benefit.policy

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.UserProfile

class IsRestrictedByFamiliesPolicyUseCase(
    private val config: BuzzAdBenefitBaseConfig,
    private val userSessionRepository: BuzzAdSessionRepository,
) {
    private fun isRestrictedByBirthYear(birthYear: Int?) = if (config.isFamiliesPolicyModeEnabled) {
        FamiliesPolicy().isChild(birthYear)
    } else {
        false
    }

    /**
     * Plain let, not ?.let, so a missing profile passes null and, with the mode on, counts as
     * restricted.
     */
    operator fun invoke() = userSessionRepository.getUserProfile()?.birthYear.let { isRestrictedByBirthYear(it) }
    operator fun invoke(userProfile: UserProfile) = isRestrictedByBirthYear(userProfile.birthYear)
}
