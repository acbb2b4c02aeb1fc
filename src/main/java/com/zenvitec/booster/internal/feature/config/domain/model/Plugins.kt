/*
 * Plugin switches; external point is a sealed state so its enabled case carries settings.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

data class Plugins(
    val point: Boolean,
    val externalPoint: ExternalPointPlugin,
    val isGifticonEnabled: Boolean,
    val isCouponEnabled: Boolean,
    val isTicketEnabled: Boolean,
)
