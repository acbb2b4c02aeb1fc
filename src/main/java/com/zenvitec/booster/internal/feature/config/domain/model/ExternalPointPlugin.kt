/*
 * External point plugin state: Disabled carries nothing, while Enabled carries entry message,
 * button text and landing URL.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

sealed class ExternalPointPlugin {
    object Disabled : ExternalPointPlugin()
    data class Enabled(
        val entryViewMessage: String,
        val exchangeButtonText: String,
        val landingUrl: String
    ) : ExternalPointPlugin()
}
