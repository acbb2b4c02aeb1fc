/*
 * StampCampaignView draws one part for each listed name; UNKNOWN draws nothing.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * Named parts of a stamp campaign page, in the order the server lays them out.
 */
internal enum class Component {
    STAMP,
    INFORMATION,
    NOTICE,
    MAIN_IMAGE,
    SUB_IMAGE,
    UNKNOWN,
}
