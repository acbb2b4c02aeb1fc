package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * A modular page component whose name the SDK does not know; it is not shown.
 */
internal object UnknownCampaignComponent : CampaignComponent
