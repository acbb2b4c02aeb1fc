/*
 * Fetches one page of ticket history for a given day. invoke turns the date, page and count into a
 * request body and runs a GET through BehaviorExecutor with bearer-token auth. The caller's
 * callback then receives either the parsed ResHistory list or the failure as a BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory.contract.ticket

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.inventory.response.ticket.ResHistory
import com.zenrovel.cashblock.domain.model.Ticket.entity.TicketHistoryData
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import org.joda.time.DateTime

internal class RetrieveHistory(private val behaviorContext: BehaviorContext) {
    operator fun invoke(
        dateTime: DateTime,
        page: Int,
        count: Int,
        response: (BehaviorResult<List<TicketHistoryData>>) -> Unit
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "inventory/item/ticket/history",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = mapOf<String, Any>(
                "year" to dateTime.year,
                "month" to dateTime.monthOfYear,
                "date" to dateTime.dayOfMonth,
                "page" to page,
                "count" to count
            ),
            clazz = ResHistory::class.java,
            response = object : BehaviorExecutor.IResponse<ResHistory> {
                override fun onSuccess(success: ResHistory) {
                    // success.result is the list that ResHistory filled while parsing, passed on
                    // without filtering.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
