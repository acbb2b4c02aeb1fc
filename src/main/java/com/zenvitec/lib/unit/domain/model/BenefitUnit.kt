/*
 * Domain models produced by the unit mappers. UnitException carries one ErrorType and the original
 * failure as its cause, and its message names the type.
 */
package com.zenvitec.lib.unit.domain.model

/**
 * A unit's settings from the server; lockScreenSettings is null for a unit without a lock screen.
 */
data class BenefitUnit(
    val id: String,
    val type: UnitType,
    val benefitSettings: BenefitSettings,
    val lockScreenSettings: LockScreenSettings?
)

/**
 * Banners in the feed: whether they show, the first position one takes and one per how many
 * items after it.
 */
data class BenefitSettings(
    val isBannerActive: Boolean,
    val bannerFirstPosition: Int,
    val bannerRatio: Int
)

/**
 * Both values are 0 when the server left them out; LockScreenSettingsMapper applies that default.
 */
data class LockScreenSettings(
    val baseReward: Int,
    val pageLimit: Int
)

/**
 * UNKNOWN is what UnitTypeMapper gives for any name not listed here. Adding a constant makes the
 * matching server name map to it, in any case.
 */
enum class UnitType {
    BENEFIT_FEED,
    BENEFIT_NATIVE,
    BENEFIT_INTERSTITIAL,
    LOCKSCREEN,
    UNKNOWN
}

/**
 * A unit could not be had; [errorType] says why.
 */
class UnitException(val errorType: ErrorType, cause: Throwable?) :
    Exception("Failed to load unit: $errorType", cause) {
    /**
     * ErrorTypeMapper picks one of these: UNIT_NOT_FOUND for HTTP 404, SERVER_ERROR for other HTTP
     * errors, NETWORK_ERROR for IOException, and UNKNOWN otherwise.
     */
    enum class ErrorType {
        UNIT_NOT_FOUND,
        SERVER_ERROR,
        NETWORK_ERROR,
        UNKNOWN
    }
}
