/*
 * One boxed row with left text, an optional image and right text, where rightDenominatorText
 * defaults to null.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class BoxedInformationComponent(
    val leftText: String,
    val imageUrl: String?,
    val rightText: String,
    val rightDenominatorText: String? = null,
) : CampaignComponent
