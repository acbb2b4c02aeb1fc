/*
 * Fetches the ticket balance. invoke builds a BehaviorExecutor for a GET on the ticket count path,
 * using bearer-token auth and the context's app id and verifier, then starts it. The executor
 * parses the reply into ResBalance, and the caller's callback receives either its
 * TicketBalanceData or the failure, wrapped in a BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.inventory.response.ticket.ResBalance
import com.zenrovel.cashblock.domain.model.Ticket.entity.TicketBalanceData
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveBalance(private val behaviorContext: BehaviorContext) {

    /**
     * The result arrives only through the callback, since invoke itself returns nothing, and each
     * call starts a new request.
     */
    operator fun invoke(response: (BehaviorResult<TicketBalanceData>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "inventory/item/ticket/count",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            clazz = ResBalance::class.java,
            response = object : BehaviorExecutor.IResponse<ResBalance> {
                override fun onSuccess(success: ResBalance) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
