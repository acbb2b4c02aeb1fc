/*
 * Parses the ad-unit response into AdsUnitData. Each object of the placements array becomes a
 * placement, and the root's placementAppKey is kept with them.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.adunit

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsPlacementUnit
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsUnitData
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsUnitPlacementData
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

internal class ResAdsUnit : BehaviorFactory() {
    var result = AdsUnitData()
        private set

    override fun mapper(responseValue: String) {
        val rootJson = JSONObject(responseValue)
        val placements = mutableListOf<AdsUnitPlacementData>()
        // A missing placements array leaves the list empty rather than failing.
        rootJson.toJSONArrayValue("placements")?.until {
            placements.add(
                AdsUnitPlacementData(
                    unitId = AdsPlacementUnit.from(it.toStringValue("unitID")),
                    unitValue = it.toStringValue("unitValue"),
                    unitSize = it.toStringValue("unitSize"),
                    mediationExtra = it.toStringValue("mediationExtra"),
                    houseImageUrl = it.toStringValue("imageUrl"),
                    houseLandingUrl = it.toStringValue("landingUrl"),
                )
            )
        }
        // result is replaced only after every placement is read. An exception partway leaves the
        // previous value, and the executor reports PARSE_ERROR.
        result = AdsUnitData(placementAppKey = rootJson.toStringValue("placementAppKey"), placementList = placements)
    }
}
