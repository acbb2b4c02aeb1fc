/*
 * Lists the failures this unit raises itself. Each has a fixed numeric code from 1001 to 1006,
 * which AdError.of turns into text.
 */
package com.zenrovel.cashblock.unit.adcash

enum class AdErrorUnit(val code: Int, val message: String) {
    NEED_AGE_VERIFICATION(1001, "age verification needed"),
    INVALID_APID_TYPE(1002, "the ad unit has no placement of this type"),
    NOT_EXISTS_APID_CAMPAIGN(1003, "the ad unit has no placement"),
    EXCEPTION_LOADER_IS_NULL(1004, "loader is null"),
    NOT_INITIALIZED(1005, "app key setting is not set"),
    SESSION_FAILED(1006, "session failed"),
}
