/*
 * Holds the two strings, leadingText and trailingText, that a Calendar carries as its description.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CalendarDescription(
    val leadingText: String,
    val trailingText: String
)
