/*
 * Text, icon URL and call-to-action label shown for a loaded video ad.
 */
package com.zenvitec.lib.covi.internal.domain.model

data class VideoAd(
    val title: String,
    val description: String,
    val iconUrl: String,
    val cta: String,
)
