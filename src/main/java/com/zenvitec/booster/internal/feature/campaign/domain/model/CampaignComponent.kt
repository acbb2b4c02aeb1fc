package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * A piece of a campaign page that a page view lays out.
 */
interface CampaignComponent
