/*
 * Groups the ticket inventory requests behind one holder that shares a single BehaviorContext;
 * each request object is built on first access and then reused for later calls.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket.RetrieveBalance
import com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket.RetrieveHistory

internal object InventoryDataBehavior {

    internal class Ticket(private val behaviorContext: BehaviorContext) {
        val retrieveBalance by lazy { RetrieveBalance(behaviorContext) }
        val retrieveHistory by lazy { RetrieveHistory(behaviorContext) }
    }
}
