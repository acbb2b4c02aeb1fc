/*
 * Offers a unit's settings two ways, and both pass through one mapping step. fetchBenefitSettings
 * returns a Single for the caller to subscribe to. getBenefitSettings blocks the calling thread
 * until the unit arrives, and turns any error into settings with banners off and both position and
 * ratio at 0.
 */
package com.zenvitec.buzzad.benefit.core.unit

import com.zenvitec.buzzad.benefit.core.unit.model.BenefitSettings
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.lib.unit.domain.FetchBenefitUnitUseCase
import com.zenvitec.lib.unit.domain.GetBenefitUnitUseCase
import io.reactivex.Single

/**
 * A unit's settings from the server. For a user the families policy restricts, banners stay off.
 */
class UnitManager internal constructor(
    private val benefitSettingsMapper: BenefitSettingsMapper,
    private val fetchBenefitUnitUseCase: FetchBenefitUnitUseCase,
    private val getBenefitUnitUseCase: GetBenefitUnitUseCase,
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) {
    /**
     * Asks the server for the unit again.
     */
    fun fetchBenefitSettings(unitId: String): Single<BenefitSettings> =
        fetchBenefitUnitUseCase(unitId).map { map(it.benefitSettings) }

    /**
     * The kept unit's settings, or the server's when none is kept yet (waiting for them); banners
     * stay off when neither can be had.
     */
    fun getBenefitSettings(unitId: String): BenefitSettings =
        getBenefitUnitUseCase(unitId).map { map(it.benefitSettings) }
            .onErrorReturnItem(BenefitSettings(false, 0, 0))
            .blockingGet()

    /**
     * The policy is asked on every mapping, not once, so a change in it shows in the next result,
     * even for a unit that is already kept.
     */
    private fun map(settings: com.zenvitec.lib.unit.domain.model.BenefitSettings): BenefitSettings {
        val mapped = benefitSettingsMapper.map(settings)
        // copy keeps bannerFirstPosition and bannerRatio, so only the flag changes: (true, 3, 5)
        // becomes (false, 3, 5).
        return if (isRestrictedByFamiliesPolicyUseCase()) mapped.copy(isBannerActive = false) else mapped
    }
}
