/*
 * Converts the parsed config response into the domain BuzzBoosterConfig. Plugin flags are copied
 * as they are, and the external point block becomes an Enabled or Disabled plugin. Each page entry
 * gets a typed destination, and missing dark theme colors fall back to their light counterparts.
 * The two private helpers exist only to serve toModel.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigResponseDto
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.PageResponseDTO
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.PluginsDto
import com.zenvitec.booster.internal.feature.page.domain.Page

private fun PluginsDto.ExternalPointDto.toExternalPointPlugin(): ExternalPointPlugin {
    // When the flag is false, the three text fields are dropped, because Disabled holds no data.
    return if (isEnabled) {
        ExternalPointPlugin.Enabled(
            entryViewMessage = entryViewMessage,
            exchangeButtonText = exchangeButtonText,
            landingUrl = landingUrl
        )
    } else {
        ExternalPointPlugin.Disabled
    }
}

private fun PageResponseDTO.toPage(): Page {
    // The type string must match exactly. Any other value, such as "Campaign" or "url", yields
    // Unknown and discards the destination string.
    return Page(
        id = id,
        destination = when (destinationType) {
            "campaign" -> Page.Destination.Campaign(destination)
            "deeplink" -> Page.Destination.DeepLink(destination)
            else -> Page.Destination.Unknown
        }
    )
}

internal fun BuzzBoosterConfigResponseDto.toModel(): BuzzBoosterConfig {
    // The dark colors may be null. For example, a null darkPrimary reuses primary, so a response
    // with no dark values gives identical light and dark palettes.
    return BuzzBoosterConfig(
        sdkEnable = sdkEnable,
        autoSwipeIntervalMillis = autoSwipeInterval,
        plugins = Plugins(
            point = plugins.point,
            externalPoint = plugins.externalPoint.toExternalPointPlugin(),
            isGifticonEnabled = plugins.isGifticonEnabled,
            isCouponEnabled = plugins.isCouponEnabled,
            isTicketEnabled = plugins.isTicketEnabled
        ),
        pages = pages.map { it.toPage() },
        brandColorTheme = BrandColorTheme(
            primaryColor = brandColorTheme.primary,
            secondaryColor = brandColorTheme.secondary,
            secondaryVariantColor = brandColorTheme.secondaryVariant,
            darkPrimaryColor = brandColorTheme.darkPrimary ?: brandColorTheme.primary,
            darkSecondaryColor = brandColorTheme.darkSecondary ?: brandColorTheme.secondary,
            darkSecondaryVariantColor = brandColorTheme.darkSecondaryVariant ?: brandColorTheme.secondaryVariant
        )
    )
}
