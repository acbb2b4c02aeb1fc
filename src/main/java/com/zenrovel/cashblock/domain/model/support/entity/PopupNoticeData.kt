/*
 * One popup notice: its id, title, image URL and landing URL.
 */
package com.zenrovel.cashblock.domain.model.support.entity

data class PopupNoticeData(
    val popupID: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val landingUrl: String = "",
)
