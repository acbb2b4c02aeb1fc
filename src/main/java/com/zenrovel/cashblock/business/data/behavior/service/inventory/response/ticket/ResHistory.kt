/*
 * Parses the history reply into TicketHistoryData items. mapper reads the history array from the
 * top-level object and appends one entry per element to result, which RetrieveHistory hands to its
 * caller.
 */
package com.zenrovel.cashblock.business.data.behavior.service.inventory.response.ticket

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.Ticket.entity.TicketHistoryData
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject
import kotlin.math.abs

internal class ResHistory : BehaviorFactory() {
    val result = mutableListOf<TicketHistoryData>()

    override fun mapper(responseValue: String) {
        // getJSONArray throws a JSONException if the history key is missing or is not an array, so
        // such a reply fails parsing rather than yielding an empty list.
        val jsonArray = JSONObject(responseValue).getJSONArray("history")
        jsonArray.until { items ->
            result.add(
                TicketHistoryData(
                    type = items.toIntValue("type", 0),
                    subType = items.toIntValue("subType", 0),
                    amount = abs(items.toIntValue("amount", 0)),
                    balance = items.toIntValue("balance", 0),
                    title = items.toStringValue("title"),
                    subject = items.toStringValue("subject"),
                    description = items.toStringValue("description"),
                    createDateTime = items.toDateTimeValue("createDateTime")
                )
            )
        }
    }
}
