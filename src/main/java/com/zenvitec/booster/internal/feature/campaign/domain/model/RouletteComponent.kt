/*
 * Describes a roulette campaign component with its items, its spin state, a nullable result index
 * and a nullable done URL.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class RouletteComponent(
    val items: List<RouletteItem>,
    val state: State,
    val resultIndex: Int?,
    val doneUrl: String?,
) : CampaignComponent {
    data class RouletteItem(
        val title: String,
        val body: String,
    )

    enum class State {
        IDLE,
        RUNNING,
        DONE,
    }
}
