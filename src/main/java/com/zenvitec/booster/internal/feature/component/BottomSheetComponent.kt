/*
 * Holds what a bottom sheet shows: header texts, a top image resource and a button label, plus
 * items that each carry texts, an icon URL and a destination map.
 */
package com.zenvitec.booster.internal.feature.component

import androidx.annotation.DrawableRes
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent

internal data class BottomSheetComponent(
    val title: String,
    val label: String,
    @DrawableRes val imageResourceId: Int,
    val buttonText: String,
    val items: List<Item>,
) : DialogComponent {
    data class Item(
        val title: String,
        val label: String,
        val iconUrl: String,
        val buttonText: String,
        val destinationMap: Map<String, String>,
    )
}
