/*
 * Holds the user's ticket count, which is zero when not given.
 */
package com.zenrovel.cashblock.domain.model.Ticket.entity

data class TicketBalanceData(
    val ticketCount: Int = 0,
)
