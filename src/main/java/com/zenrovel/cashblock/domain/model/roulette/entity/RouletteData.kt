/*
 * One roulette with its images and ticket cost; textColor holds the ARGB int that Color.parseColor
 * returns, not the hex text.
 */
package com.zenrovel.cashblock.domain.model.roulette.entity

import android.graphics.Color

data class RouletteData(
    val rouletteID: String = "",
    val title: String = "",
    val displayTitle: String = "",
    val imageUrl: String = "",
    val iconUrl: String = "",
    val ticketUse: Int = 0,
    val textColor: Int = Color.parseColor("#212121"),
)
