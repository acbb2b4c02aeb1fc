/*
 * Copies lock screen settings into the domain model, turning a missing baseReward or pageLimit
 * into 0. The settings object itself must not be null.
 */
package com.zenvitec.lib.unit.data.mapper

import com.zenvitec.lib.apiclient.feature.unit.UnitResponse
import com.zenvitec.lib.unit.domain.model.LockScreenSettings

class LockScreenSettingsMapper {
    fun transform(settings: UnitResponse.LockScreenSettings): LockScreenSettings =
        LockScreenSettings(baseReward = settings.baseReward ?: 0, pageLimit = settings.pageLimit ?: 0)
}
