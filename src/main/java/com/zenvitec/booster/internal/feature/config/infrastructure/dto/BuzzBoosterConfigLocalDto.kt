/*
 * Converts the stored config to and from the BuzzBoosterConfig domain model. Each DTO class pairs
 * a constructor that takes a domain object with a toModel that rebuilds it, and the top-level
 * class hands its plugins and pages to the nested DTOs. The external point plugin is the only part
 * whose shape changes: its Enabled/Disabled variants are flattened into a flag plus three strings.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.page.domain.Page

/**
 * Mirrors BuzzBoosterConfig field for field. brandColorTheme and each page's destination are kept
 * as domain types, not converted.
 */
internal data class BuzzBoosterConfigLocalDto(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val brandColorTheme: BrandColorTheme,
    val plugins: PluginsLocalDto,
    val pages: List<PageLocalDto>,
) {
    /**
     * Named arguments let the field order here differ from the constructor's order:
     * brandColorTheme is passed last.
     */
    fun toModel(): BuzzBoosterConfig {
        return BuzzBoosterConfig(
            sdkEnable = sdkEnable,
            autoSwipeIntervalMillis = autoSwipeIntervalMillis,
            plugins = plugins.toModel(),
            pages = pages.map { it.toModel() },
            brandColorTheme = brandColorTheme,
        )
    }

    /**
     * Positional arguments must follow the primary constructor's order: sdkEnable, interval,
     * theme, plugins, pages. map keeps the pages in their original order.
     */
    constructor(buzzBoosterConfig: BuzzBoosterConfig) : this(
        buzzBoosterConfig.sdkEnable,
        buzzBoosterConfig.autoSwipeIntervalMillis,
        buzzBoosterConfig.brandColorTheme,
        PluginsLocalDto(buzzBoosterConfig.plugins),
        buzzBoosterConfig.pages.map { PageLocalDto(it) }
    )

    data class PluginsLocalDto(
        val point: Boolean,
        val externalPoint: ExternalPointPluginLocalDto,
        val isGifticonEnabled: Boolean,
        val isCouponEnabled: Boolean,
        val isTicketEnabled: Boolean,
    ) {
        fun toModel(): Plugins {
            return Plugins(
                point,
                externalPoint.toModel(),
                isGifticonEnabled,
                isCouponEnabled,
                isTicketEnabled,
            )
        }

        // externalPoint goes through `of` because the DTO flattens it rather than copying it.
        constructor(plugins: Plugins) : this(
            plugins.point,
            ExternalPointPluginLocalDto.of(plugins.externalPoint),
            plugins.isGifticonEnabled,
            plugins.isCouponEnabled,
            plugins.isTicketEnabled,
        )
    }

    data class PageLocalDto(
        val id: String,
        val destination: Page.Destination,
    ) {
        fun toModel(): Page {
            return Page(
                id = id,
                destination = destination,
            )
        }

        constructor(page: Page) : this(
            page.id,
            page.destination,
        )
    }

    data class ExternalPointPluginLocalDto(
        val isEnabled: Boolean,
        val entryViewMessage: String,
        val exchangeButtonText: String,
        val landingUrl: String,
    ) {
        fun toModel(): ExternalPointPlugin {
            // Only isEnabled chooses the variant. When it is false, the three strings are ignored,
            // so the empty strings written by `of` never reach the model.
            return if (isEnabled) {
                ExternalPointPlugin.Enabled(
                    entryViewMessage = entryViewMessage,
                    exchangeButtonText = exchangeButtonText,
                    landingUrl = landingUrl,
                )
            } else {
                ExternalPointPlugin.Disabled
            }
        }

        companion object {
            /**
             * Example: Enabled("msg", "btn", "url") becomes (true, "msg", "btn", "url"), and
             * toModel turns that back into an equal Enabled. Every other variant is stored as
             * false with empty strings, and it reads back as Disabled.
             */
            fun of(entity: ExternalPointPlugin): ExternalPointPluginLocalDto {
                return when (entity) {
                    is ExternalPointPlugin.Enabled -> ExternalPointPluginLocalDto(
                        isEnabled = true,
                        entryViewMessage = entity.entryViewMessage,
                        exchangeButtonText = entity.exchangeButtonText,
                        landingUrl = entity.landingUrl,
                    )

                    else -> ExternalPointPluginLocalDto(
                        isEnabled = false,
                        entryViewMessage = "",
                        exchangeButtonText = "",
                        landingUrl = "",
                    )
                }
            }
        }
    }
}
