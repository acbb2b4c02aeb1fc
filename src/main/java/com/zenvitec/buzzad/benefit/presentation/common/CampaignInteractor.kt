/*
 * Turns a view's events into campaign reports and launches: each impression URL goes out with the
 * optional BI session attached, click beacons go out as given, and clicks are handed to the native
 * ad together with this interactor's launcher.
 */
package com.zenvitec.buzzad.benefit.presentation.common

import android.content.Context
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.buzzad.benefit.core.ad.ImpressionUrlBuilder
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * What a view does with the campaign it shows: reports impressions and click beacons, and on a
 * click opens the campaign's landing page through [launcher].
 */
class CampaignInteractor(
    private val context: Context,
    private val biSessionProvider: BiSessionProvider?,
    private val campaignEventDispatcher: CampaignEventDispatcher,
    private val launcher: Launcher,
) {
    /**
     * Without a BI session provider, impression URLs are built with null for it.
     */
    constructor(context: Context, campaignEventDispatcher: CampaignEventDispatcher, launcher: Launcher) :
        this(context, null, campaignEventDispatcher, launcher)

    /** Impression URLs carry the BI session of the feed visit the campaign was seen in. */
    fun impress(impressionUrls: List<String>) {
        impressionUrls.forEach {
            // Each URL becomes its own request; an empty list sends nothing.
            campaignEventDispatcher.requestImpression(ImpressionUrlBuilder.Builder(it).biSessionProvider(biSessionProvider).build())
        }
    }

    fun callClickBeacons(clickBeacons: List<String>) {
        clickBeacons.forEach { campaignEventDispatcher.requestClickBeacon(it) }
    }

    /** Opens a native ad's landing page (its beacons and reward go with it), then [onClicked]. */
    fun click(campaign: NativeCampaign?, onClicked: () -> Unit) {
        // Anything that is not a NativeAd, null included, returns without opening anything or
        // calling onClicked.
        val nativeAd = campaign as? NativeAd ?: return
        nativeAd.click(context, launcher)
        onClicked()
    }
}
