package com.zenvitec.buzzad.benefit.presentation.common

import android.content.Context
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.buzzad.benefit.core.ad.ImpressionUrlBuilder
import com.zenvitec.buzzad.benefit.presentation.Launcher

/**
 * Sends what a shown ad reports to the server: its impression URLs (with the feed visit's BI
 * session) and its click beacons.
 */
class CampaignInteractor(
    private val context: Context,
    private val biSessionProvider: BiSessionProvider?,
    private val campaignEventDispatcher: CampaignEventDispatcher,
    private val launcher: Launcher,
) {
    constructor(context: Context, campaignEventDispatcher: CampaignEventDispatcher, launcher: Launcher) :
        this(context, null, campaignEventDispatcher, launcher)

    fun impress(impressionUrls: List<String>) {
        impressionUrls.forEach { url ->
            campaignEventDispatcher.requestImpression(
                ImpressionUrlBuilder.Builder(url).biSessionProvider(biSessionProvider).build()
            )
        }
    }

    fun callClickBeacons(clickBeacons: List<String>) {
        clickBeacons.forEach { campaignEventDispatcher.requestClickBeacon(it) }
    }
}
