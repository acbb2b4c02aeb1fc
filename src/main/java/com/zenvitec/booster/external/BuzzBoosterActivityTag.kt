/*
 * Eight constants, one per screen, from the home screen to point redemption history.
 */
package com.zenvitec.booster.external

/**
 * Names each SDK screen, so [BuzzBooster.finishActivity] can close it.
 */
enum class BuzzBoosterActivityTag {
    HOME,
    CAMPAIGN,
    REFERRAL,
    EXTERNAL_POINT_EXCHANGE,
    GIFTICON,
    GIFTICON_LIST,
    IN_APP_MESSAGE,
    POINT_REDEMPTION_HISTORY,
}
