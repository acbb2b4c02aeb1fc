/*
 * A titled group of boxed rows, kept in the given list order.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class BoxedInformationListComponent(
    val title: String,
    val items: List<BoxedInformationComponent>,
) : CampaignComponent
