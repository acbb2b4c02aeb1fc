/*
 * Groups three ticket ID strings, each empty unless supplied.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class CashBoxSetting(
    val ticketBoxID: String = "",
    val touchTicketID: String = "",
    val videoTicketID: String = "",
)
