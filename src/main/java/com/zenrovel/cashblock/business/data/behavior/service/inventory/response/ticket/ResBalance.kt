/*
 * Parses the inventory reply, a JSON array of items, into a TicketBalanceData that holds the count
 * of the entry whose itemID equals the fixed constant.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory.response.ticket

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.Ticket.entity.TicketBalanceData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray

internal class ResBalance : BehaviorFactory() {

    var result = TicketBalanceData()
        private set

    override fun mapper(responseValue: String) {
        // Stays 0 when no entry matches, and when several match, the one visited last wins: counts
        // 3 then 5 give 5.
        var count = 0
        JSONArray(responseValue).until {
            if (it.toStringValue("itemID") == COUPON_TICKET_INVENTORY_TYPE_ITEMID) {
                count = it.toIntValue("count")
            }
        }

        result = TicketBalanceData(ticketCount = count)
    }

    companion object {
        private const val COUPON_TICKET_INVENTORY_TYPE_ITEMID = "2cb21818f26346fbb86173ae6b39bd14"
    }
}
