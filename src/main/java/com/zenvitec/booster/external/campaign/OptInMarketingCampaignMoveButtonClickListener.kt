/*
 * Single-method callback with no arguments; as a fun interface, a Kotlin lambda can implement it.
 */
package com.zenvitec.booster.external.campaign

/**
 * Called when the user taps the move button of the marketing opt-in campaign.
 */
fun interface OptInMarketingCampaignMoveButtonClickListener {
    fun onClick()
}
