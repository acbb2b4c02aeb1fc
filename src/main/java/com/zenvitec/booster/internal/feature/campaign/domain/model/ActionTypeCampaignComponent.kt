/*
 * Base for campaign components that must supply a CampaignAction; subclasses implement action.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * A campaign component whose page carries one action button.
 */
abstract class ActionTypeCampaignComponent : CampaignComponent {
    abstract val action: CampaignAction
}
