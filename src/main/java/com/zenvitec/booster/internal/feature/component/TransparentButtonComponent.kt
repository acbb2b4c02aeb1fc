/*
 * Data that TransparentButton renders: its label and the URL fetched on click.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

data class TransparentButtonComponent(val actionUrl: String, val text: String) :
    CampaignComponent
