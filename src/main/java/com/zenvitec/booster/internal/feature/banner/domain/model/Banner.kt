/*
 * Immutable record of one banner's texts, links, image URL and color string, none validated.
 */
package com.zenvitec.booster.internal.feature.banner.domain.model

data class Banner(
    val campaignId: String,
    val deeplink: String,
    val destination: String,
    val subText: String,
    val titleFirstText: String,
    val titleSecondText: String,
    val imageUrl: String,
    val backgroundColor: String,
)
