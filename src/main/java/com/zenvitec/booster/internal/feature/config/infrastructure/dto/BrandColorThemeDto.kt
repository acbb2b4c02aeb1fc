package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import yb.c_2

/**
 * Only the dark variants are nullable, so the light colors are expected in every payload.
 */
internal data class BrandColorThemeDto(
    @c_2("main") val primary: String,
    @c_2("sub1") val secondary: String,
    @c_2("sub2") val secondaryVariant: String,
    @c_2("dark_main") val darkPrimary: String?,
    @c_2("dark_sub1") val darkSecondary: String?,
    @c_2("dark_sub2") val darkSecondaryVariant: String?
)
