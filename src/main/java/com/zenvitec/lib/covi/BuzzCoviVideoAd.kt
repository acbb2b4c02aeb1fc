/*
 * Holds the title, description, call-to-action text, icon URL and autoplay setting for one video
 * ad.
 */
package com.zenvitec.lib.covi

data class BuzzCoviVideoAd(
    val title: String,
    val description: String,
    val cta: String,
    val iconUrl: String,
    val autoPlay: BuzzCoviConfig.AutoPlay,
)
