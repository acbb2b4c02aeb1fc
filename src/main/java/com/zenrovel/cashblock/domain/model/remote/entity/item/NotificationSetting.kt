/*
 * Holds induce limits: a period of 2592000 seconds (30 days) and a ticket count of 5.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class NotificationSetting(
    val inducePeriodSec: Int = 2592000,
    val induceTicketCount: Int = 5,
)
