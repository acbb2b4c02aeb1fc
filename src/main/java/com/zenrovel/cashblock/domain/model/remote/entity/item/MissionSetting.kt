/*
 * Holds one mission setting, attendance, as a string that defaults to empty.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class MissionSetting(
    val attendance: String = ""
)
