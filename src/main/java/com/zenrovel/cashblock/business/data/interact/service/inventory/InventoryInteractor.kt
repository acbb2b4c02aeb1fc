/*
 * Exposes ticket balance and ticket history lookups on top of InventoryDataBehavior.Ticket, which
 * is created lazily from behaviorContext. Neither method returns a value: each delivers its
 * outcome only through the callback, after passing it to the inherited sendResponse.
 */
package com.zenrovel.cashblock.business.data.interact.service.inventory

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.inventory.InventoryDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.Ticket.entity.TicketBalanceData
import com.zenrovel.cashblock.domain.model.Ticket.entity.TicketHistoryData
import org.joda.time.DateTime

object InventoryInteractor {

    class Ticket(private val context: Context, private val blockConfig: IBlockConfig) :
        InteractDataContract(context, blockConfig) {
        private val behavior by lazy { InventoryDataBehavior.Ticket(behaviorContext) }

        fun retrieveBalance(response: (InteractDataResult<TicketBalanceData>) -> Unit) {
            behavior.retrieveBalance { result ->
                sendResponse(result = result, response = response)
            }
        }

        /**
         * dateTime, pageIndex and pageSize are forwarded in that order with no checks here. The
         * callback receives a list of TicketHistoryData.
         */
        fun retrieveHistory(
            dateTime: DateTime,
            pageIndex: Int,
            pageSize: Int,
            response: (InteractDataResult<List<TicketHistoryData>>) -> Unit
        ) {
            behavior.retrieveHistory(
                dateTime,
                pageIndex,
                pageSize
            ) { result ->
                this.sendResponse(result = result, response = response)
            }
        }
    }
}
