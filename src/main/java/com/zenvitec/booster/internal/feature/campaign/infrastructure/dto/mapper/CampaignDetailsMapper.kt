package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

/**
 * Empty input is returned as is, so this never throws; "abc" becomes "bc".
 */
fun String.removeFirstCharacter(): String = if (this.isEmpty()) this else this.substring(1, this.length)
